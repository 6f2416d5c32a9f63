/*
 * Wraps an ExecutorService: execute, shutdown and the state queries go straight to the wrapped
 * instance. submit goes through AbstractExecutorService, which builds each task with newTaskFor
 * and hands it to execute. Because newTaskFor always yields a CallableFutureTask, every submit
 * overload casts its result to ListenableFuture. close adds shut-down-and-wait behaviour on top of
 * the delegate.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.TimeUnit;

public class DelegatingExecutorService extends AbstractExecutorService implements AutoCloseable, ExecutorService {
    public final ExecutorService delegate;

    public DelegatingExecutorService(ExecutorService executorService) {
        // Fails fast with a NullPointerException on a null executor instead of at first use.
        executorService.getClass();
        this.delegate = executorService;
    }

    public final boolean awaitTermination(long j, TimeUnit timeUnit) throws InterruptedException {
        return this.delegate.awaitTermination(j, timeUnit);
    }

    @Override // java.lang.AutoCloseable
    public final void close() {
        if ((ExecutorService) this == ForkJoinPool.commonPool()) {
            return;
        }
        boolean interrupted;
        boolean isTerminated = isTerminated();
        if (!isTerminated) {
            // Stops new submissions first; queued tasks still run unless an interrupt later
            // escalates to shutdownNow.
            shutdown();
            interrupted = false;
            while (!isTerminated) {
                try {
                    // Waits in one-day slices until the delegate terminates. An interrupt does not
                    // end the wait: the first one triggers shutdownNow, the flag keeps that from
                    // repeating, and the interrupt is restored on the thread after the loop.
                    isTerminated = awaitTermination(1L, TimeUnit.DAYS);
                } catch (InterruptedException e) {
                    if (!interrupted) {
                        shutdownNow();
                        interrupted = true;
                    }
                }
            }
        } else {
            interrupted = false;
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    public final void execute(Runnable runnable) {
        this.delegate.execute(runnable);
    }

    public final boolean isShutdown() {
        return this.delegate.isShutdown();
    }

    public final boolean isTerminated() {
        return this.delegate.isTerminated();
    }

    @Override // java.util.concurrent.AbstractExecutorService
    public final RunnableFuture newTaskFor(Callable callable) {
        return new CallableFutureTask(callable);
    }

    @Override // java.util.concurrent.AbstractExecutorService
    public final RunnableFuture newTaskFor(Runnable runnable, Object obj) {
        // Turns a Runnable into a Callable that returns the given result value, so both overloads
        // produce the same future type.
        return new CallableFutureTask(Executors.callable(runnable, obj));
    }

    public final void shutdown() {
        this.delegate.shutdown();
    }

    public final List shutdownNow() {
        return this.delegate.shutdownNow();
    }

    @Override // java.util.concurrent.AbstractExecutorService
    public final Future submit(Callable callable) {
        return (ListenableFuture) super.submit(callable);
    }

    public final String toString() {
        return super.toString() + "[" + this.delegate + "]";
    }

    public final ListenableFuture submitTyped(TypedTask typedTask) {
        return (ListenableFuture) super.submit(typedTask);
    }

    public final ListenableFuture submitCallable(Callable callable) {
        return (ListenableFuture) super.submit(callable);
    }

    @Override // java.util.concurrent.AbstractExecutorService
    public final Future submit(Runnable runnable) {
        return (ListenableFuture) super.submit(runnable);
    }

    @Override // java.util.concurrent.AbstractExecutorService
    public final Future submit(Runnable runnable, Object obj) {
        return (ListenableFuture) super.submit(runnable, obj);
    }
}
