/*
 * Future that runs a Callable through an interruptible task. Both run and completion clear the
 * task reference, so describePending shows the task only while it is outstanding.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;

public final class CallableFutureTask extends AbstractFutureBase implements RunnableFuture {
    public volatile InterruptibleTask task;

    public CallableFutureTask(Callable callable) {
        this.task = new DelegatingFutureTask(this, callable);
    }

    @Override
    public final void onDone() {
        InterruptibleTask localTask;
        // On cancellation with interruption, the running task is interrupted before the reference
        // is dropped.
        if (wasInterrupted() && (localTask = this.task) != null) {
            localTask.interruptTask();
        }
        this.task = null;
    }

    @Override
    public final String describePending() {
        InterruptibleTask localTask = this.task;
        if (localTask != null) {
            return "task=[" + localTask + "]";
        }
        return super.describePending();
    }

    @Override
    public final void run() {
        InterruptibleTask localTask = this.task;
        if (localTask != null) {
            localTask.run();
        }
        this.task = null;
    }

    /**
     * With this constructor the task stays null, so run does nothing.
     */
    public CallableFutureTask() {}
}
