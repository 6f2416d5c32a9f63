/*
 * Wraps a ResultCallback7 task and completes it with a result or an exception. The setters
 * delegate to the task. trySetException sets the completed flag and exception under the task's
 * lock, so only the first completion takes effect, and then notifies listeners. The builder
 * constructor also adds a listener to the builder's task, wrapping a CancellationCallback tied to
 * this helper, on ImmediateExecutor.
 */
package unnamed;

public class TaskCompletionHelper {

    /**
     * Created with the helper and completed only through the methods below.
     */
    public final ResultCallback7 task = new ResultCallback7();

    public TaskCompletionHelper(DeferredCallback builder) {
        CancellationCallback callback = new CancellationCallback((byte) 4, this);
        // Registered on ImmediateExecutor, so the listener runs on the thread that completes the
        // builder's task.
        ServiceHolder3 listener = new ServiceHolder3(builder, callback);
        ((ResultCallback7) builder.task).addListener(ImmediateExecutor.INSTANCE, listener);
    }

    public final void setException(Exception exc) {
        task.setException(exc);
    }

    public final void setResult(Object obj) {
        task.setResult(obj);
    }

    public final boolean trySetException(Exception exc) {
        ResultCallback7 resultCallback7 = task;
        resultCallback7.getClass();
        // A null exception is rejected before the lock is taken, so the task stays incomplete.
        Preconditions3.checkNotNull(exc, "Exception must not be null");
        // The check and the write happen together under the lock, so when two callers race,
        // exactly one gets true.
        synchronized (resultCallback7.lock) {
            if (resultCallback7.complete) {
                return false;
            }
            resultCallback7.complete = true;
            resultCallback7.exception = exc;
        }
        // Listeners are notified after the lock is released, so a listener that reads the task
        // under the same lock cannot deadlock.
        resultCallback7.listeners.flush(resultCallback7);
        return true;
    }

    public final void trySetResult(Object obj) {
        task.trySetResult(obj);
    }

    /**
     * Registers no listener on any other task.
     */
    public TaskCompletionHelper() {
    }
}
