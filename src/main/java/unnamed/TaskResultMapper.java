package unnamed;

public final class TaskResultMapper implements DownloadStage {
    public final byte kind;
    public final PendingTask task;

    public TaskResultMapper(PendingTask pendingTask, byte b) {
        this.kind = b;
        this.task = pendingTask;
    }

    @Override // unnamed.DownloadStage
    public final Dependency then(Object obj) {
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
