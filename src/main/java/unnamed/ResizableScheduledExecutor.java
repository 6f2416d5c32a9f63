/*
 * Wraps a replaceable ScheduledThreadPoolExecutor and forwards each ExecutorService and scheduling
 * call to the current pool while holding one shared lock. The pool starts with one core thread and
 * zero keep-alive. resize swaps in a freshly built pool with the same setup when the current one
 * has been shut down, then sets the core size from a PoolConfig. close shuts the pool down and
 * blocks until it terminates. The lock stays held during blocking calls such as awaitTermination,
 * invokeAll and invokeAny, so other calls on the same instance wait until those return.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ResizableScheduledExecutor implements Executor, ScheduledExecutorService, AutoCloseable {
    /**
     * One static factory creates the threads of every pool this class builds, including
     * replacement pools from resize, across all instances.
     */
    public static final ExecutorThreadFactory THREAD_FACTORY = new ExecutorThreadFactory((byte) 1);
    /**
     * Guards every read and replacement of executor; it is public, so outside code that
     * synchronizes on it also stalls the forwarding methods.
     */
    public final Object lock = new Object();
    /**
     * Replaced only inside resize under the lock; code that reads this public field directly skips
     * that guard and can hold a pool that is later swapped out.
     */
    public ScheduledThreadPoolExecutor executor;

    public ResizableScheduledExecutor() {
        ScheduledThreadPoolExecutor newExecutor = new ScheduledThreadPoolExecutor(1, THREAD_FACTORY);
        this.executor = newExecutor;
        // Zero keep-alive lets threads above the core size exit as soon as they go idle, so
        // lowering the core size in resize releases threads promptly.
        newExecutor.setKeepAliveTime(0L, TimeUnit.MILLISECONDS);
        // Receives submissions the pool refuses, for example after shutdown; each replacement pool
        // gets its own new handler of the same type.
        this.executor.setRejectedExecutionHandler(new RejectionHandler());
    }

    @Override
    public final boolean awaitTermination(long j, TimeUnit timeUnit) throws InterruptedException {
        boolean terminated;
        synchronized (this.lock) {
            terminated = this.executor.awaitTermination(j, timeUnit);
        }
        return terminated;
    }

    // Shuts down and waits until terminated; an interrupt forces shutdownNow and is re-asserted afterwards.
    @Override
    public final void close() {
        if ((Object) this == ForkJoinPool.commonPool()) {
            return;
        }
        boolean terminated = isTerminated();
        if (terminated) {
            return;
        }
        shutdown();
        boolean interrupted = false;
        while (!terminated) {
            try {
                // Waits in one-day slices until the pool terminates; an InterruptedException does
                // not end the loop.
                terminated = awaitTermination(1L, TimeUnit.DAYS);
            } catch (InterruptedException e) {
                // Only the first interrupt escalates to shutdownNow, which interrupts running
                // tasks; later interrupts are absorbed and waiting resumes.
                if (!interrupted) {
                    shutdownNow();
                    interrupted = true;
                }
            }
        }
        if (interrupted) {
            // Catching InterruptedException cleared the thread's interrupt status, so it is set
            // again here for the caller to see.
            Thread.currentThread().interrupt();
        }
    }

    // Recreates the pool if it was shut down, then sizes it to the config's entry count.
    public final void resize(PoolConfig config) {
        // A null config throws NullPointerException here, before the lock is taken.
        config.getClass();
        ThreadPoolExecutor current;
        synchronized (this.lock) {
            // A shut-down pool cannot accept new work, so it is replaced by one built exactly as
            // in the constructor; the old pool is no longer referenced by this object.
            if (this.executor.isShutdown()) {
                ScheduledThreadPoolExecutor replacement = new ScheduledThreadPoolExecutor(1, THREAD_FACTORY);
                this.executor = replacement;
                replacement.setKeepAliveTime(0L, TimeUnit.MILLISECONDS);
                this.executor.setRejectedExecutionHandler(new RejectionHandler());
            }
            // The pool is captured under the lock so the core-size change below targets the pool
            // chosen here, even if another resize swaps it afterwards.
            current = this.executor;
        }
        // Core size follows the number of config entries but never drops below one: 4 entries
        // gives 4 core threads, and an empty list gives 1.
        current.setCorePoolSize(Math.max(1, config.getEntries().size()));
    }

    @Override
    public final void execute(Runnable runnable) {
        // A null runnable throws NullPointerException here, before the lock is acquired.
        runnable.getClass();
        synchronized (this.lock) {
            this.executor.execute(runnable);
        }
    }

    @Override
    public final List invokeAll(Collection collection) throws InterruptedException {
        List listInvokeAll;
        synchronized (this.lock) {
            listInvokeAll = this.executor.invokeAll(collection);
        }
        return listInvokeAll;
    }

    @Override
    public final Object invokeAny(Collection collection) throws InterruptedException, ExecutionException {
        Object objInvokeAny;
        synchronized (this.lock) {
            objInvokeAny = this.executor.invokeAny(collection);
        }
        return objInvokeAny;
    }

    @Override
    public final boolean isShutdown() {
        boolean shutdown;
        synchronized (this.lock) {
            shutdown = this.executor.isShutdown();
        }
        return shutdown;
    }

    @Override
    public final boolean isTerminated() {
        boolean terminated;
        synchronized (this.lock) {
            terminated = this.executor.isTerminated();
        }
        return terminated;
    }

    @Override
    public final ScheduledFuture schedule(Runnable runnable, long j, TimeUnit timeUnit) {
        ScheduledFuture scheduledFutureSchedule;
        synchronized (this.lock) {
            scheduledFutureSchedule = this.executor.schedule(runnable, j, timeUnit);
        }
        return scheduledFutureSchedule;
    }

    @Override
    public final ScheduledFuture scheduleAtFixedRate(Runnable runnable, long j, long j2, TimeUnit timeUnit) {
        ScheduledFuture scheduledFutureScheduleAtFixedRate;
        synchronized (this.lock) {
            scheduledFutureScheduleAtFixedRate = this.executor.scheduleAtFixedRate(runnable, j, j2, timeUnit);
        }
        return scheduledFutureScheduleAtFixedRate;
    }

    @Override
    public final ScheduledFuture scheduleWithFixedDelay(Runnable runnable, long j, long j2, TimeUnit timeUnit) {
        ScheduledFuture scheduledFutureScheduleWithFixedDelay;
        synchronized (this.lock) {
            scheduledFutureScheduleWithFixedDelay = this.executor.scheduleWithFixedDelay(runnable, j, j2, timeUnit);
        }
        return scheduledFutureScheduleWithFixedDelay;
    }

    @Override
    public final void shutdown() {
        synchronized (this.lock) {
            this.executor.shutdown();
        }
    }

    @Override
    public final List shutdownNow() {
        List<Runnable> listShutdownNow;
        synchronized (this.lock) {
            // Returns the tasks that were queued but never started; the pool then stays shut down
            // until resize replaces it.
            listShutdownNow = this.executor.shutdownNow();
        }
        return listShutdownNow;
    }

    @Override
    public final Future submit(Callable callable) {
        Future futureSubmit;
        synchronized (this.lock) {
            futureSubmit = this.executor.submit(callable);
        }
        return futureSubmit;
    }

    @Override
    public final List invokeAll(Collection collection, long j, TimeUnit timeUnit) throws InterruptedException {
        List listInvokeAll;
        synchronized (this.lock) {
            listInvokeAll = this.executor.invokeAll(collection, j, timeUnit);
        }
        return listInvokeAll;
    }

    @Override
    public final Object invokeAny(Collection collection, long j, TimeUnit timeUnit) throws InterruptedException,
            ExecutionException, TimeoutException {
        Object objInvokeAny;
        synchronized (this.lock) {
            objInvokeAny = this.executor.invokeAny(collection, j, timeUnit);
        }
        return objInvokeAny;
    }

    @Override
    public final ScheduledFuture schedule(Callable callable, long j, TimeUnit timeUnit) {
        ScheduledFuture scheduledFutureSchedule;
        synchronized (this.lock) {
            scheduledFutureSchedule = this.executor.schedule(callable, j, timeUnit);
        }
        return scheduledFutureSchedule;
    }

    @Override
    public final Future submit(Runnable runnable, Object obj) {
        Future futureSubmit;
        synchronized (this.lock) {
            futureSubmit = this.executor.submit(runnable, obj);
        }
        return futureSubmit;
    }

    @Override
    public final Future submit(Runnable runnable) {
        Future futureSubmit;
        synchronized (this.lock) {
            futureSubmit = this.executor.submit(runnable);
        }
        return futureSubmit;
    }
}
