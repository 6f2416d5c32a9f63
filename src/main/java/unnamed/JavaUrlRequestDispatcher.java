/*
 * Posts Cronet request callbacks to the caller's executor, with the callback wrapped in a
 * CallbackAdapter. dispatch wraps a response event in a DispatchTask and sends it through
 * executeOnUserExecutor, which brackets the execute call in a named trace section. A rejected
 * submission is turned into a request failure instead of being propagated.
 */
package unnamed;

import android.os.Trace;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

import org.chromium.net.UrlRequest;

public final class JavaUrlRequestDispatcher {

    public final JavaUrlRequest request;

    public final CallbackAdapter callbackAdapter;

    public final Executor userExecutor;
    public final Executor rawExecutor;

    public JavaUrlRequestDispatcher(JavaUrlRequest request, UrlRequest.Callback callback, Executor executor) {
        this.request = request;
        this.callbackAdapter = new CallbackAdapter(callback);
        // Without direct execution the executor is wrapped and the original kept aside
        if (request.allowDirectExecutor) {
            this.userExecutor = executor;
            this.rawExecutor = null;
        } else {
            this.userExecutor = new ExecutorWrapper(executor);
            this.rawExecutor = executor;
        }
    }

    public final void dispatch(ResponseEvent responseEvent, String name) {
        final JavaUrlRequest request = this.request;
        try {
            this.executeOnUserExecutor(new DispatchTask(request, responseEvent, (byte) 22), name);
        } catch (RejectedExecutionException e) {
            // The rejection becomes the cause of the RequestException that fails the request, so
            // the caller of dispatch sees no exception.
            request.fail(new RequestException("Exception posting task to executor", e));
        }
    }

    public final void executeOnUserExecutor(Runnable runnable, String name) {
        // The section is closed in finally, so tracing stays balanced even when execute throws, as
        // with the rejection that dispatch catches.
        DebugLog.beginSection("Cronet JavaUrlRequest.AsyncUrlRequestCallback#executeOnUserExecutor ".concat(name));
        try {
            this.userExecutor.execute(new DispatchTask(name, runnable, (byte) 23));
        } finally {
            Trace.endSection();
        }
    }

}
