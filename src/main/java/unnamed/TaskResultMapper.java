/*
 * AsyncFunction that finishes a pending task and then passes a stage result on as an
 * already-completed future.
 */
package unnamed;

import unnamed.tasks.PendingTask;
import com.google.common.util.concurrent.Futures;

import com.google.common.util.concurrent.AsyncFunction;

import com.google.common.util.concurrent.ListenableFuture;

public final class TaskResultMapper implements AsyncFunction {
    public final byte kind;
    public final PendingTask task;

    public TaskResultMapper(PendingTask pendingTask, byte b) {
        this.kind = b;
        this.task = pendingTask;
    }

    @Override // unnamed.DownloadStage
    public final ListenableFuture apply(Object obj) {
        switch (this.kind) {
            case 0:
                Exception exception = (Exception) obj;
                // The task is finished before the failure is returned, so callers chained on the
                // future see the task already done.
                this.task.finish();
                return Futures.immediateFailedFuture(exception);
            default:
                Boolean value = (Boolean) obj;
                // Any kind other than 0 expects a Boolean; another type fails the cast after
                // nothing has run.
                this.task.finish();
                return Futures.immediateFuture(value);
        }
    }
}
