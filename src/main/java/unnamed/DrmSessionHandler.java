/*
 * Runs DRM provisioning requests (what 1) and key requests (what 2) on the handler's looper, then
 * posts each result or error to the session's response handler as a request and response pair. A
 * CallbackException may be retried after a delay of (errors - 1) seconds, capped at 5 seconds, for
 * at most three errors per task. The retry is skipped when the cause chain holds a non-retryable
 * error. The released flag, read under the handler's own lock, stops both retries and replies.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Pair;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class DrmSessionHandler extends Handler {
    /**
     * Checked under this handler's lock before any retry is scheduled or any reply is sent.
     */
    public boolean released;
    public final DrmSession owner;

    public DrmSessionHandler(DrmSession session, Looper looper) {
        super(looper);
        this.owner = session;
    }

    public final void handleMessage(Message message) {
        RequestTask task = (RequestTask) message.obj;
        DrmSession session = this.owner;
        Object response;
        try {
            int what = message.what;
            if (what == 1) {
                response = session.callback.executeProvisionRequest((ProvisionRequest) task.request);
            } else if (what == 2) {
                KeyResponse keyResponse = session.callback.executeKeyRequest(session.uuid, (KeyRequest) task.request);
                response = keyResponse;
                Object lock = session.lock;
                // The event handle is read and used under the session lock.
                synchronized (lock) {
                    EventHandle eventHandle = session.eventHandle;
                    if (eventHandle != null) {
                        LoadInfo loadInfo = keyResponse.loadInfo;
                        if (loadInfo != null) {
                            LoadInfoBuilder builder = loadInfo.buildUpon();
                            builder.taskId = task.taskId;
                            // The duration runs from the task's recorded start time to now on the
                            // elapsed-time clock.
                            builder.durationMs = SystemClock.elapsedRealtime() - task.startTimeMs;
                            ((LoadEventListener) eventHandle.target).onLoadCompleted(new LoadInfo(builder));
                        }
                    }
                }
            } else {
                // Any other message code falls into the generic catch below, where it is logged
                // and sent back as the response.
                throw new RuntimeException();
            }
        } catch (CallbackException e) {
            response = e;
            // Without allowRetry, the exception goes straight back as the response.
            if (task.allowRetry) {
                int errorCount = task.errorCount + 1;
                task.errorCount = errorCount;
                session.retryPolicy.getClass();
                // Errors 1 to 3 may be retried; on the fourth error the exception is returned to
                // the session.
                if (errorCount <= 3) {
                    LoadInfoBuilder builder = new LoadInfoBuilder(task.taskId, e.spec, SystemClock.elapsedRealtime());
                    builder.uri = e.uri;
                    builder.headers = e.headers;
                    builder.durationMs = SystemClock.elapsedRealtime() - task.startTimeMs;
                    builder.bytesLoaded = e.bytesLoaded;
                    LoadInfo loadInfo = new LoadInfo(builder);
                    Throwable cause;
                    // An IOException cause is used as is, and any other cause, even null, is
                    // wrapped, so the chain walk starts from a non-null IOException.
                    if (e.getCause() instanceof IOException) {
                        cause = (IOException) e.getCause();
                    } else {
                        cause = new WrappedIOException(e.getCause());
                    }
                    // -9223372036854775807L marks a failure that is never retried
                    long delayMs;
                    // Reaching the end of the cause chain without a non-retryable type yields the
                    // backoff delay; finding one stops the walk and skips the retry.
                    while (true) {
                        if (cause == null) {
                            // For example, the first error retries at once, the second after 1000
                            // ms and the third after 2000 ms.
                            delayMs = Math.min((errorCount - 1) * 1000, 5000);
                            break;
                        }
                        // Parse errors, missing files, cleartext failures, unexpected loader
                        // errors and data-source errors with reason 2008 are never retried.
                        if ((cause instanceof ContentParseException) || (cause instanceof FileNotFoundException) || (cause instanceof CleartextException) || (cause instanceof UnexpectedLoaderException) || ((cause instanceof DataSourceException) && ((DataSourceException) cause).reason == 2008)) {
                            delayMs = -9223372036854775807L;
                            break;
                        }
                        cause = cause.getCause();
                    }
                    if (delayMs != -9223372036854775807L) {
                        // Before resending, the failed attempt is reported to the listener with
                        // the failure's details.
                        synchronized (session.lock) {
                            EventHandle eventHandle = session.eventHandle;
                            if (eventHandle != null) {
                                ((LoadEventListener) eventHandle.target).onLoadCompleted(loadInfo);
                            }
                        }
                        synchronized (this) {
                            if (!this.released) {
                                // A copy is sent because the looper recycles the original once
                                // handleMessage returns; returning here also skips the reply.
                                sendMessageDelayed(Message.obtain(message), delayMs);
                                return;
                            }
                        }
                    }
                }
            }
        } catch (Exception error) {
            response = error;
            ErrorLogger.warn("DefaultDrmSession", "Key/provisioning request produced an unexpected exception. Not retrying.", error);
        }
        // getClass() here only forces a null check on the retry policy.
        session.retryPolicy.getClass();
        synchronized (this) {
            // Once released, the reply is dropped instead of posted.
            if (!this.released) {
                session.responseHandler.obtainMessage(message.what, Pair.create(task.request, response)).sendToTarget();
            }
        }
    }
}
