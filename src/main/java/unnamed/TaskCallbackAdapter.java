/*
 * Adapts task callbacks. Completion is handed to the executor as an AnimationEndAction, while
 * success, failure and cancellation are written straight into taskResult on the calling thread.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class TaskCallbackAdapter implements TaskCompletionListener, SuccessListener, CanceledListener, FailureListener {
    public final byte mode;
    public final Executor executor;
    public final TaskCallback callback;
    public final TaskResult taskResult;

    public TaskCallbackAdapter(Executor executor, TaskCallback callback, TaskResult taskResult, byte mode) {
        this.mode = mode;
        this.executor = executor;
        this.callback = callback;
        this.taskResult = taskResult;
    }

    @Override
    public final void onComplete(Task task) {
        // Mode 0 and nonzero modes build the same kind of action with different selector bytes, 22
        // and 25.
        if (this.mode != 0) {
            this.executor.execute(new AnimationEndAction(this, task, false, ((byte) 25)));
            return;
        }

        this.executor.execute(new AnimationEndAction(this, task, false, ((byte) 22)));
    }

    @Override
    public final void onCanceled() {
        this.taskResult.setCanceled();
    }

    @Override
    public final void onFailure(Exception exception) {
        this.taskResult.setException(exception);
    }

    @Override
    public final void onSuccess(Object result) {
        this.taskResult.setResult(result);
    }
}
