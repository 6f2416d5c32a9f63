/*
 * Pairs a result-bearing future with the ScheduledFuture that will produce it. Result retrieval,
 * completion state, cancellation status and listeners come from the ResultFuture, while delay and
 * ordering come from the scheduled handle. Cancelling goes through the ResultFuture first and only
 * then cancels the scheduled task.
 */
package unnamed;

import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class DelegatingScheduledFuture extends ForwardingBase implements ScheduledFuture, ListenableResult, Future {
    public final ScheduledFuture scheduled;
    public final ResultFuture delegate;

    public DelegatingScheduledFuture(ResultFuture delegate, ScheduledFuture scheduled) {
        super();
        this.delegate = delegate;
        this.scheduled = scheduled;
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        return delegate.get();
    }

    @Override
    public final boolean isCancelled() {
        return delegate.isCancelled();
    }

    @Override
    public final void addListener(Runnable listener, Executor executor) {
        delegate.addListener(listener, executor);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // The scheduled task is cancelled only when the result future actually became cancelled,
        // so a call on an already completed future leaves the schedule alone; the scheduled
        // cancel's own return value is ignored.
        boolean cancelled = cancelFuture(mayInterruptIfRunning);
        if (cancelled) {
            scheduled.cancel(mayInterruptIfRunning);
        }
        return cancelled;
    }

    @Override
    public final int compareTo(Object o) {
        // Ordering follows the scheduled task's delay, and a non-Delayed argument fails the cast
        // with ClassCastException.
        Delayed delayed = (Delayed) o;
        return scheduled.compareTo(delayed);
    }

    @Override
    public final long getDelay(TimeUnit unit) {
        return scheduled.getDelay(unit);
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.get(timeout, unit);
    }

    @Override
    public final Object delegate() {
        return delegate;
    }

    public final boolean cancelFuture(boolean mayInterruptIfRunning) {
        return delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public final boolean isDone() {
        return delegate.isDone();
    }
}
