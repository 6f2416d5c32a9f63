/*
 * Runs key and provisioning requests for a DrmSession on the handler's looper and posts each
 * outcome to the session's responseHandler. Message what 1 runs a provisioning request and 2 runs
 * a key request. A successful key response that has a spec is also reported to the session's event
 * forwarder under the session lock. A MediaRequestException on a retryable task is sent again
 * after a delay, up to three times, unless its cause chain holds a non-retryable type. Once
 * released is true, nothing more is retried or posted.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Pair;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class KeyRequestHandler extends Handler {

    public boolean released;
    public final DrmSession session;


    public KeyRequestHandler(DrmSession drmSession, Looper looper) {
        super(looper);
        this.session = drmSession;
    }

    @Override
    // android.os.Handler
    public final void handleMessage(Message message) {
        Object result;
        // The same task object travels with each retry, because Message.obtain(message) copies
        // obj, so errorCount counts across attempts.
        RequestTask task = (RequestTask) message.obj;
        try {
            int i = message.what;
            if (i == 1) {
                result = this.session.requestExecutor.executeProvisionRequest((ProvisionRequest) task.request);
            } else {
                // An unknown what lands in the generic catch below, where it is logged and
                // delivered as the result.
                if (i != 2) {
                    throw new RuntimeException();
                }
                DrmSession drmSession = this.session;
                RequestResult requestResult = drmSession.requestExecutor.executeKeyRequest(drmSession.requestContext, (TypedBytes) task.request);
                result = requestResult;
                synchronized (this.session.lock) {
                    EventForwarder forwarder = this.session.eventForwarder;
                    if (forwarder != null) {
                        RequestSpec requestSpec = requestResult.spec;
                        if (requestSpec != null) {
                            RequestSpecBuilder builder = requestSpec.toBuilder();
                            builder.taskId = task.taskId;
                            // Measured from the task's first start, so it includes earlier failed
                            // attempts and retry delays.
                            builder.durationMs = SystemClock.elapsedRealtime() - task.startTimeMs;
                            RequestSpec requestSpec2 = new RequestSpec(builder);
                            ((ObjectArrayWriter) forwarder.target).write(requestSpec2);
                        }
                    }
                }
            }
        } catch (MediaRequestException e) {
            result = e;
            if (task.allowRetry) {
                int errorCount = ++task.errorCount;
                // The count rises before this check, so failures one to three are retried and the
                // fourth is delivered.
                if (errorCount <= 3) {
                    RequestSpecBuilder builder = new RequestSpecBuilder(task.taskId, e.spec, SystemClock.elapsedRealtime());
                    builder.uri = e.uri;
                    builder.headers = e.headers;
                    builder.durationMs = SystemClock.elapsedRealtime() - task.startTimeMs;
                    builder.bytesLoaded = e.bytesLoaded;
                    RequestSpec requestSpec3 = new RequestSpec(builder);
                    Throwable cause;
                    // Any cause other than an IOException, null included, is wrapped in FileTask,
                    // and the walk starts from that wrapper.
                    if (e.getCause() instanceof IOException) {
                        cause = e.getCause();
                    } else {
                        cause = new FileTask(e.getCause());
                    }
                    // Walks the cause chain; a non-retryable cause disables the retry.
                    long delayMs;
                    while (true) {
                        if (cause == null) {
                            // No blocking cause was found, so the first failure retries after 0
                            // ms, the second after 1000 ms and the third after 2000 ms.
                            delayMs = Math.min((errorCount - 1) * 1000, 5000);
                            break;
                        }
                        // A match at any depth stops the retry, whatever the outer exception is.
                        if ((cause instanceof MalformedDataException) || (cause instanceof FileNotFoundException) || (cause instanceof ApiIoException) || (cause instanceof RequestRejectedException) || ((cause instanceof CodedIoException) && ((CodedIoException) cause).reason == 2008)) {
                            delayMs = -9223372036854775807L;
                            break;
                        }
                        cause = cause.getCause();
                    }
                    if (delayMs != -9223372036854775807L) {
                        synchronized (this.session.lock) {
                            EventForwarder forwarder = this.session.eventForwarder;
                            if (forwarder != null) {
                                ((ObjectArrayWriter) forwarder.target).write(requestSpec3);
                            }
                        }
                        synchronized (this) {
                            if (!this.released) {
                                // Returning here skips the response, and the copied message comes
                                // back after the delay.
                                sendMessageDelayed(Message.obtain(message), delayMs);
                                return;
                            }
                        }
                    }
                }
            }
        } catch (Exception e2) {
            result = e2;
            CommonUtils2.logWarnWithThrowable("DefaultDrmSession", "Key/provisioning request produced an unexpected exception. Not retrying.", e2);
        }
        synchronized (this) {
            if (!this.released) {
                // The reply keeps the original what and pairs the request with either the response
                // or the exception, so the receiver has to test the result's type.
                this.session.responseHandler.obtainMessage(message.what, Pair.create(task.request, result)).sendToTarget();
            }
        }
    }
}
