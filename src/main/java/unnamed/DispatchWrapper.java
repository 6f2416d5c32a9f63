/*
 * Routes several unrelated callback interfaces through one object: the byte kind selects the
 * behavior and the target holds the wrapped receiver. As a content-commit listener it can first
 * request permission on the committed content, then hands the content to the edit text's content
 * listener when its MIME type matches a supported one. As a consumer it casts the target to the
 * callback type for its kind and passes the value on. As a supplier it builds instances, either
 * through the shared instance creator or through a no-argument constructor. upload posts a gzipped
 * JSON event batch over HTTP and turns the reply into an UploadResult, and fetchTask builds a task
 * from its source.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputContentInfo;

import com.google.android.gms.tasks.Task;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import one.mixin.android.ui.conversation.ConversationFragment;
import one.mixin.android.ui.conversation.chathistory.ChatHistoryActivity;
import one.mixin.android.widget.ChatControlView;
import one.mixin.android.widget.CircleProgress;

public final class DispatchWrapper implements Listener, TaskFactory, Consumer3, Supplier4 {

    /**
     * Selects the branch that accept and get take. onCommitContent, upload and fetchTask never
     * read it.
     */
    public final byte kind;

    /**
     * Receiver whose runtime type must fit the kind and the method called. Each method casts it,
     * so a mismatch throws ClassCastException at the first use, not at construction.
     */
    public final Object target;

    /**
     * Does no validation. A kind that does not fit the target only fails later, when a method
     * casts the target.
     */
    public DispatchWrapper(byte kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Returns true only when the content's description matches one of the edit text's supported
     * MIME types and a content listener is set. The first matching type decides. If it matches but
     * no listener is set, the method returns false without trying later types.
     */
    @Override
    public final boolean onCommitContent(DataHolder holder, int dispatchId, Bundle callbackReturn) {

        ContentEditText et = (ContentEditText)this.target;
        holder.getClass(); // null check
        MultiTypeHandler contentInfo = (MultiTypeHandler) holder.value;

        // When the lowest flag bit is set, permission on the content is requested before anything
        // else. Any exception from that request refuses the commit with false, and the listener is
        // never reached.
        if ((dispatchId & 1) != 0) {
            try {
                ((InputContentInfo) contentInfo.target).requestPermission();
            } catch (Exception e) {
                return false;
            }
        }

        // Supported types are tried in list order. With an empty list the loop does not run and
        // the method returns false.
        for (String handler : et.supportedMimeTypes) {
            handler.getClass(); // null check
            if (((InputContentInfo) contentInfo.target).getDescription().hasMimeType(handler)) {
                ContentListener list = et.contentListener;
                if (list != null) {
                    ((DelegatingHolder) list).handleContentInsertion(holder, callbackReturn);
                    return true;
                }
                break;
            }
        }
        return false;
    }

    /**
     * Dispatches on kind to the target's invoke method. The target type expected differs by kind:
     * 9 and 10 expect an EventCallback, 11 an UpdateCallback and 13 a ProgressCallback. Any kind
     * not listed, such as 0, 1 or 14 to 17, falls through to the default branch, which expects a
     * ConversationAction.
     */
    @Override
    public final void accept(Object value) {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 2: {
                ChatControlCallback callback = (ChatControlCallback) target;
                int stability = ChatControlView.stability;
                callback.invoke(value);
                return;
            }
            case 3: {
                ResultCallback callback = (ResultCallback) target;
                int stability = ChatControlView.stability;
                callback.invoke(value);
                return;
            }
            case 4: {
                ResultCallback callback = (ResultCallback) target;
                int stability = ChatControlView.stability;
                callback.invoke(value);
                return;
            }
            case 5: {
                ResultCallback callback = (ResultCallback) target;
                int stability = ChatControlView.stability;
                callback.invoke(value);
                return;
            }
            case 6: {
                ChatControlCallback callback = (ChatControlCallback) target;
                int stability = ChatControlView.stability;
                callback.invoke(value);
                return;
            }
            case 7: {
                ActionCallback callback = (ActionCallback) target;
                int stability = ChatHistoryActivity.stability;
                callback.invoke(value);
                return;
            }
            case 8: {
                ResultCallback callback = (ResultCallback) target;
                int stability = ChatHistoryActivity.stability;
                callback.invoke(value);
                return;
            }
            case 9: {
                ((EventCallback) target).invoke(value);
                return;
            }
            case 10: {
                ((EventCallback) target).invoke(value);
                return;
            }
            case 11: {
                ((UpdateCallback) target).invoke(value);
                return;
            }
            case 12: {
                ((ResultCallback) target).invoke(value);
                return;
            }
            case 13: {
                ProgressCallback callback = (ProgressCallback) target;
                LinearInterpolator interpolator = CircleProgress.LINEAR_INTERPOLATOR;
                callback.invoke(value);
                return;
            }
            case 18: {
                ConversationCallback callback = (ConversationCallback) target;
                ConversationCompanion companion = ConversationFragment.Companion;
                callback.invoke(value);
                return;
            }
            case 19: {
                MessageCallback callback = (MessageCallback) target;
                ConversationCompanion companion = ConversationFragment.Companion;
                callback.invoke(value);
                return;
            }
            case 20: {
                ConversationAction action = (ConversationAction) target;
                ConversationCompanion companion = ConversationFragment.Companion;
                action.invoke(value);
                return;
            }
            case 21: {
                MessageCallback callback = (MessageCallback) target;
                ConversationCompanion companion = ConversationFragment.Companion;
                callback.invoke(value);
                return;
            }
            case 22: {
                ActionCallback callback = (ActionCallback) target;
                ConversationCompanion companion = ConversationFragment.Companion;
                callback.invoke(value);
                return;
            }
            case 23: {
                MessageCallback callback = (MessageCallback) target;
                ConversationCompanion companion = ConversationFragment.Companion;
                callback.invoke(value);
                return;
            }
            case 24: {
                ConversationHandler handler = (ConversationHandler) target;
                ConversationCompanion companion = ConversationFragment.Companion;
                handler.invoke(value);
                return;
            }
            case 25: {
                MessageCallback callback = (MessageCallback) target;
                ConversationCompanion companion = ConversationFragment.Companion;
                callback.invoke(value);
                return;
            }
            case 26: {
                ConversationAction action = (ConversationAction) target;
                ConversationCompanion companion = ConversationFragment.Companion;
                action.invoke(value);
                return;
            }
            case 27: {
                ConversationAction action = (ConversationAction) target;
                ConversationCompanion companion = ConversationFragment.Companion;
                action.invoke(value);
                return;
            }
            case 28: {
                MessageCallback callback = (MessageCallback) target;
                ConversationCompanion companion = ConversationFragment.Companion;
                callback.invoke(value);
                throw null;
            }
            default: {
                ConversationAction action = (ConversationAction) target;
                ConversationCompanion companion = ConversationFragment.Companion;
                action.invoke(value);
                return;
            }
        }
    }

    /**
     * Kind 15 treats the target as a Constructor and calls it with no arguments. Every other kind
     * treats the target as a Class and asks the shared instance creator for an instance.
     */
    @Override
    public final Object get() {
        switch (this.kind) {
            default:
                Class type = (Class)this.target;
                Object instance = null;

                try {
                    // A creator failure goes to Allocator.fail with a message naming the type. If
                    // that call returns, instance is still null and null is returned.
                    instance = InstanceCreator.INSTANCE.create(type);
                } catch (Exception e) {
                    Allocator.fail(MessageFormatter.format(type, "Unable to create instance of ", ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem."), e);
                }

                return (Object)instance;
            case 15:
                Constructor constructor = (Constructor) this.target;
                Object result = null;

                try {
                    // A null argument array is accepted by Constructor.newInstance as an empty
                    // list of arguments, so this only works for a constructor that takes no
                    // parameters.
                    result = constructor.newInstance((Object[])null);
                    return result;
                } catch (InstantiationException e) {
                    // Only InstantiationException is rethrown directly, wrapped in a
                    // RuntimeException. For InvocationTargetException, Allocator.fail receives the
                    // constructor's own exception from getCause rather than the reflection
                    // wrapper.
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.describe(constructor) + "' with no args", e);
                } catch (InvocationTargetException e) {
                    Allocator.fail("Failed to invoke constructor '" + ReflectionHelper.describe(constructor) + "' with no args", e.getCause());
                } catch (IllegalAccessException e) {
                    LongMath filter = ReflectionHelper.filter;
                    Allocator.fail("Unexpected IllegalAccessException occurred (Gson 2.15.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
                }

                return result;
        }
    }

    /**
     * Posts the request's events to its URL and maps the outcome to an UploadResult. Connection
     * failures while writing give 500, and other write failures give 400; neither reads a
     * response. A 301, 302 or 307 gives its status and Location URL, and a 200 gives the value
     * parsed from the body. Any other status comes back as is, with a null URL and 0.
     */
    public UploadResult upload(HandlerCallbackHolder request) throws IOException {

        // The target must be the upload configuration. Its service delegate supplies the converter
        // registry used to encode the batch.
        CctUploadConfig config = (CctUploadConfig)this.target;
        URL url = (URL)request.url;

        // Level 4 is Log.INFO, so the URL is logged only when info logging is enabled for this
        // tag.
        if (Log.isLoggable("TRuntime.CctTransportBackend", 4)) {
            Log.i("TRuntime.CctTransportBackend", String.format("Making request to: %s", url));
        }

        HttpURLConnection conn = (HttpURLConnection)url.openConnection();
        // Timeouts are in milliseconds: 30 seconds to connect and 130 seconds to read the reply.
        conn.setConnectTimeout(30000);
        conn.setReadTimeout(130000);
        conn.setDoOutput(true);
        // Redirects are not followed automatically. That is why 301, 302 and 307 reach the status
        // check below and are returned with their Location instead of being fetched.
        conn.setInstanceFollowRedirects(false);
        conn.setRequestMethod("POST");
        conn.setRequestProperty("User-Agent", "datatransport/3.3.0 android/");
        // These headers declare a gzip-compressed JSON body and accept a gzipped reply. The reply
        // side is handled below by checking the response's Content-Encoding.
        conn.setRequestProperty("Content-Encoding", "gzip");
        conn.setRequestProperty("Content-Type", "application/json");
        conn.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = (String)request.apiKey;

        // The key header is added only when the request carries a key. With null it is left out
        // entirely.
        if (apiKey != null) {
            conn.setRequestProperty("X-Goog-Api-Key", apiKey);
        }

        try {
            // getOutputStream opens the connection. That is why ConnectException and
            // UnknownHostException are caught around this block rather than at openConnection.
            final OutputStream output = conn.getOutputStream();

            try {
                GZIPOutputStream gzipped = new GZIPOutputStream(output);

                try {

                    ServiceDelegate serviceDelegate = config.serviceDelegate;
                    EventBatch batch = (EventBatch)request.events;

                    // OutputStreamWriter built without a charset uses the platform default, which
                    // is UTF-8 on Android.
                    BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(gzipped));
                    ConverterRegistry converterRegistry = ((ConverterRegistry)serviceDelegate.target);

                    // The batch writer gets the registry's serializers, deserializers, fallback
                    // serializer and frozen flag. Encoding therefore follows whatever converters
                    // the registry holds.
                    JsonBatchWriter batchWriter = new JsonBatchWriter(
                            writer,
                            converterRegistry.serializers,
                            converterRegistry.deserializers,
                            converterRegistry.fallbackSerializer,
                            converterRegistry.frozen
                    );

                    batchWriter.write(batch);
                    // finish must follow write, and the flush must come before the gzip stream is
                    // closed. Closing gzipped does not drain the BufferedWriter, so without the
                    // flush the buffered JSON would be lost and the body truncated.
                    batchWriter.finish();

                    batchWriter.writer.flush();

                } catch (Throwable e) {
                    // A failure while closing is attached as a suppressed exception, so the
                    // original write error is the one that propagates.
                    try {
                        gzipped.close();
                    } catch (Throwable e2) {
                        e.addSuppressed(e2);
                    }

                    throw e;
                }

                // Closing the gzip stream writes its trailer. Without it the body would not be a
                // complete gzip stream.
                gzipped.close();
            } catch (Throwable e) {
                try {
                    if (output != null) {
                        output.close();
                    }
                } catch (Throwable e2) {
                    e.addSuppressed(e2);
                }

                throw e;
            }

            if (output != null) {
                output.close();
            }
        } catch (ConnectException | UnknownHostException e) {
            Logs.e("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new UploadResult(500, (URL)null, 0L);
        } catch (BatchEncodingException | IOException e) {
            Logs.e("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new UploadResult(400, (URL)null, 0L);
        }

        // getResponseCode reads the reply. IOExceptions from this point on are not caught here and
        // propagate to the caller.
        int statusCode = conn.getResponseCode();
        Integer code = statusCode;

        if (Log.isLoggable("TRuntime.CctTransportBackend", 4)) {
            Log.i("TRuntime.CctTransportBackend", String.format("Status Code: %d", code));
        }

        // Both headers are only logged here. The gzip check below reads Content-Encoding again
        // from the connection.
        String contentType = conn.getHeaderField("Content-Type");
        Logs.d("CctTransportBackend", "Content-Type: %s", contentType);

        String encoding = conn.getHeaderField("Content-Encoding");
        Logs.d("CctTransportBackend", "Content-Encoding: %s", encoding);

        // Example: 200 parses the body, 404 returns at once with 404, and 302 returns with the
        // Location URL. A 303 or 308 is not a redirect here and is returned like any other non-200
        // status.
        if (statusCode != 302 && statusCode != 301 && statusCode != 307) {
            if (statusCode != 200) {
                return new UploadResult(statusCode, (URL)null, 0L);
            }

            InputStream responseStream = conn.getInputStream();
            UploadResult result;

            try {
                InputStream responseStream1;
                // The body is inflated only when the reply says gzip. Otherwise the raw stream is
                // read directly.
                if ("gzip".equals(conn.getHeaderField("Content-Encoding"))) {
                    responseStream1 = new GZIPInputStream(responseStream);
                } else {
                    responseStream1 = responseStream;
                }

                try {
                    BufferedReader reader = new BufferedReader(new InputStreamReader((InputStream)responseStream1));
                    // The result keeps the status and the value parsed from the body, with a null
                    // redirect URL.
                    result = new UploadResult(statusCode, (URL)null, ContentParser.parse(reader).value);
                } catch (Throwable e) {
                    if (responseStream1 != null) {
                        try {
                            ((InputStream)responseStream1).close();
                        } catch (Throwable e2) {
                            e.addSuppressed(e2);
                        }
                    }

                    throw e;
                }

                if (responseStream1 != null) {
                    ((InputStream)responseStream1).close();
                }
            } catch (Throwable e) {
                // The inner and outer streams are both closed on success and on failure. Close
                // errors are suppressed into the original error, so the parse error is the one
                // that propagates.
                if (responseStream != null) {
                    try {
                        responseStream.close();
                    } catch (Throwable e3) {
                        e.addSuppressed(e3);
                    }
                }

                throw e;
            }

            if (responseStream != null) {
                responseStream.close();
            }

            return result;
        } else {
            // The redirect target comes from the Location header, and the response body is not
            // read.
            String location = conn.getHeaderField("Location");
            return new UploadResult(statusCode, new URL(location), 0L);
        }
    }

    /**
     * Returns a task built from the target source by ComposeUtils2.forResult. The value must be a
     * TaskArgument, or the cast throws.
     */
    @Override
    public final Task fetchTask(Object value) {
        TaskSource source = (TaskSource)this.target;
        TaskArgument argument = (TaskArgument)value;

        Task task = ComposeUtils2.forResult(source);
        return task;
    }
}
