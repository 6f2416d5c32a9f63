/*
 * A task worker backed by a one-thread ScheduledExecutorService, so its tasks run one at a time.
 * When PoolRegistry.trackPools is set, the pool is recorded in PoolRegistry.pools. schedule and
 * execute go through scheduleTask, which wraps the runnable, optionally registers it with a parent
 * container, and submits it at once or after a delay. After dispose, new work is refused with a
 * no-op handle and the pool is shut down once.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ScheduledTaskExecutor extends TaskWorker {
    public final ScheduledExecutorService executor;
    /**
     * Volatile so a dispose on one thread is seen by schedule calls on others.
     */
    public volatile boolean cancelled;

    public ScheduledTaskExecutor(NamedThreadFactory namedThreadFactory) {
        boolean detectThreadLeak = PoolRegistry.trackPools;
        ScheduledExecutorService service = Executors.newScheduledThreadPool(1, namedThreadFactory);
        // The pool is registered only when tracking is on and the service is a
        // ScheduledThreadPoolExecutor.
        if (PoolRegistry.trackPools && service instanceof ScheduledThreadPoolExecutor) {
            ScheduledThreadPoolExecutor poolExecutor = (ScheduledThreadPoolExecutor)service;
            PoolRegistry.pools.put(poolExecutor, service);
        }

        this.executor = service;
    }

    @Override
    public final Disposable2 schedule(Runnable runnable, long delay, TimeUnit unit) {
        if (this.cancelled) {
            // After dispose the runnable is never run, and a shared no-op handle is returned.
            return NoOpDisposable.INSTANCE;
        }
        return this.scheduleTask(runnable, delay, unit, null);
    }

    @Override
    public final void dispose() {
        if (!this.cancelled) {
            this.cancelled = true;
            // shutdownNow interrupts a running task and drops queued ones.
            this.executor.shutdownNow();
        }
    }

    @Override
    public final boolean isDisposed() {
        return this.cancelled;
    }

    @Override
    public final void execute(Runnable runnable) {
        // A null unit is fine here because a zero delay takes the submit branch, which ignores the
        // unit.
        this.schedule(runnable, 0, null);
    }

    public final ScheduledTask scheduleTask(Runnable runnable, long delay, TimeUnit unit, TaskContainer parent) {
        ScheduledTask task = new ScheduledTask(runnable, parent);
        // If the parent refuses the task, it is returned unsubmitted and has no future.
        if (parent == null || parent.add(task)) {
            try {
                ScheduledExecutorService executor = this.executor;
                // Any delay of zero or less runs at once, so a delay of -5 behaves like 0.
                task.setFuture(delay <= 0 ? executor.submit((Callable)task) : executor.schedule((Callable)task, delay, unit));
                return task;
            }
            catch (RejectedExecutionException ex) {
                // On rejection the task is removed from the parent again, so the parent does not
                // keep a task that will never run. The error is then reported.
                if (parent != null) {
                    parent.delete(task);
                }

                ErrorReporter.report(ex);
            }
        }

        return task;
    }
}
