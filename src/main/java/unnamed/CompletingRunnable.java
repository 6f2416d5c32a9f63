package unnamed;

/**
 * Runs a task and reports its failure, or in the default mode also its completion, to a future.
 * Mode 0 rethrows the failure, mode 1 swallows it.
 */
public final class CompletingRunnable implements Runnable {
    public final byte mode;
    public final Runnable task;
    public final CanvasState completer; // holds the future to report to

    public CompletingRunnable(Runnable task, CanvasState completer, byte mode) {
        this.mode = mode;
        this.task = task;
        this.completer = completer;
    }

    @Override
    public void run() {
        // Modes 0 and 1 report only failures. Only the default mode completes the future with null
        // on success.
        switch (mode) {
            case 0: {
                try {
                    task.run();
                } catch (Exception e) {
                    ((DelegatingScheduledFuture) completer.future).setException(e);
                    // After recording the exception, rethrows it so the calling executor also sees
                    // the failure.
                    throw e;
                }
            }
            break;
            case 1:
                // Only Exception is caught, so Errors reach neither the future nor this handler.
                try {
                    task.run();
                } catch (Exception e) {
                    ((DelegatingScheduledFuture) completer.future).setException(e);
                }
                break;
            default: {
                DelegatingScheduledFuture future = (DelegatingScheduledFuture) completer.future;
                try {
                    task.run();
                    future.set(null);
                } catch (Exception e) {
                    future.setException(e);
                }
            }
            break;
        }
    }
}
