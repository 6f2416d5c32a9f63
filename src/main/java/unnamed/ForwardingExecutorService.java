/*
 * Executor service wrapper whose submitted work becomes ListenableFuture tasks.
 * AbstractExecutorService implements submit by calling newTaskFor and then execute. Overriding
 * newTaskFor to build ListenableFutureTask therefore makes every submit result listenable, while
 * execute hands the task to the delegate. Shutdown, termination checks and waiting are forwarded,
 * and close shuts down and waits until termination.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.TimeUnit;

/**
 * Forwards lifecycle calls and execute to the delegate. Submitted work is wrapped in
 * ListenableTask so that submit returns a ListenableFuture.
 */
public class ForwardingExecutorService extends AbstractExecutorService implements AutoCloseable, ExecutorService {
    public final ExecutorService delegate;

    public ForwardingExecutorService(ExecutorService delegate) {
        // Throws NullPointerException on a null delegate here rather than at first use.
        delegate.getClass();
        this.delegate = delegate;
    }

    @Override
    public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return this.delegate.awaitTermination(timeout, unit);
    }

    @Override
    public void close() {
        ExecutorService executorService = this;
        // Terminated state comes from the delegate, so closing a wrapper around a finished
        // executor returns at once.
        if (executorService == ForkJoinPool.commonPool() || executorService.isTerminated()) {
            return;
        }
        executorService.shutdown();
        boolean interrupted = false;
        boolean terminated = false;
        // Waits in one-day slices until termination with no overall timeout, so close can block
        // for as long as tasks keep running.
        while (!terminated) {
            try {
                terminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
            } catch (InterruptedException e) {
                if (!interrupted) {
                    // The first interrupt escalates to shutdownNow; later interrupts are only
                    // recorded, and the loop keeps waiting.
                    executorService.shutdownNow();
                }
                interrupted = true;
            }
        }
        if (interrupted) {
            // Restores the interrupt status the loop swallowed, so callers still see that the
            // thread was interrupted.
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public final void execute(Runnable command) {
        // Bare runnables go to the delegate unwrapped; only the submit paths produce a listenable
        // task.
        this.delegate.execute(command);
    }

    @Override
    public final boolean isShutdown() {
        return this.delegate.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return this.delegate.isTerminated();
    }

    @Override
    public final RunnableFuture newTaskFor(Runnable runnable, Object value) {
        // Executors.callable makes the runnable return the given value, so submit(runnable, value)
        // completes with that value.
        return ListenableFutureTask.create(Executors.callable(runnable, value));
    }

    @Override
    public final void shutdown() {
        this.delegate.shutdown();
    }

    @Override
    public final List shutdownNow() {
        return this.delegate.shutdownNow();
    }

    @Override
    public final Future submit(Runnable command) {
        // This cast holds only because both newTaskFor overrides return a ListenableTask, which
        // must be a ListenableFuture.
        return (ListenableFuture) super.submit(command);
    }

    @Override
    public final String toString() {
        return super.toString() + "[" + this.delegate + "]";
    }

    @Override
    public final Future submit(Runnable command, Object resultObject) {
        return (ListenableFuture) super.submit(command, resultObject);
    }

    /**
     * Same as submit(Callable) but declared to return ListenableFuture, so callers need no cast.
     */
    public final ListenableFuture submitTask(Callable callable) {
        return (ListenableFuture) super.submit(callable);
    }

    @Override
    public final Future submit(Callable callable) {
        return (ListenableFuture) super.submit(callable);
    }

    @Override
    public final RunnableFuture newTaskFor(Callable callable) {
        return ListenableFutureTask.create(callable);
    }
}
