/*
 * Guava AsyncFunction that ignores its input and starts a download through the runner held by
 * buffering. It passes the key, URI, target, options, tag and extras from the request. The
 * returned future completes with SyncStep applied to the download's result on buffering's
 * executor. A failure of the download future passes through Futures.transform without running the
 * step.
 */
package unnamed;

import com.google.common.util.concurrent.Futures;

import com.google.common.util.concurrent.AsyncFunction;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class SyncTaskFactory implements AsyncFunction {
    public final Buffering buffering;
    public final DownloadCallback callback;
    public final RequestSpec request;
    public final DownloadSource source;
    public final DownloadTask2 task;
    public final ProtoSettings5 settings;

    public SyncTaskFactory(Buffering buffering, DownloadCallback callback, RequestSpec request, DownloadSource source, DownloadTask2 task, ProtoSettings5 settings) {
        this.buffering = buffering;
        this.callback = callback;
        this.request = request;
        this.source = source;
        this.task = task;
        this.settings = settings;
    }

    @Override
    public final ListenableFuture apply(Object o) {
        Buffering buffering = this.buffering;
        DownloadCallback callback = this.callback;
        RequestSpec request = this.request;
        DownloadSource source = this.source;
        DownloadTask2 task = this.task;
        ProtoSettings5 settings = this.settings;
        ListenableFuture dependency;
        try {
            // If buffering.runner is not a DownloadRunner, the cast throws ClassCastException, a
            // RuntimeException, so that also ends as a failed future.
            dependency = ((DownloadRunner) buffering.runner).start(callback, request.getKey(), request.getUri(), request.getTarget(), source, task, settings, request.getOptions(), request.getTag(), request.getExtras());
        } catch (RuntimeException e) {
            // A synchronous failure is returned as a failed future.
            StatusBuilder builder = new StatusBuilder((byte) 15, false);
            builder.code = ErrorCode.UNKNOWN_ERROR;
            builder.cause = e;
            // Callers receive the built status, with UNKNOWN_ERROR and the original exception as
            // its cause, through the future; nothing is thrown from apply.
            return Futures.immediateFailedFuture(builder.build());
        }
        SyncStep step = new SyncStep(buffering, request, source, task, (byte) 0);
        Executor executor = (Executor) buffering.executor;
        // The trace current when apply runs is captured and handed to TracedFunction with the
        // step, because the transform may run later on an executor thread.
        Trace2 trace = TraceContext.current();
        return Futures.transform(dependency, new TracedFunction(trace, step, (byte) 3), executor);
    }
}
