package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class TaskResultMapper implements DownloadStage {
    public final byte kind;
    public final PendingTask task;

    public TaskResultMapper(PendingTask pendingTask, byte b) {
        this.kind = b;
        this.task = pendingTask;
    }

    @Override // unnamed.DownloadStage
    public final ListenableFuture then(Object obj) {
        switch (this.kind) {
            case 0:
                Exception exception = (Exception) obj;
                this.task.finish();
                return FutureUtils.forFailure(exception);
            default:
                Boolean value = (Boolean) obj;
                this.task.finish();
                return FutureUtils.forValue(value);
        }
    }
}
