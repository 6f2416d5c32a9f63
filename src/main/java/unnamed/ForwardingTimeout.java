package unnamed;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;

/**
 * Every call is forwarded to delegate. The field is public and mutable, so it can be replaced.
 */
public final class ForwardingTimeout extends AbstractTimer {
    public AbstractTimer delegate;

    public ForwardingTimeout(final AbstractTimer abstractTimer) {
        // Null is rejected only here. Later assignments to delegate are not checked.
        abstractTimer.getClass();
        delegate = abstractTimer;
    }

    @Override
    public final AbstractTimer clearDeadline() {
        return delegate.clearDeadline();
    }

    @Override
    public final AbstractTimer clearTimeout() {
        return delegate.clearTimeout();
    }

    @Override
    public final long deadlineNanoTime() {
        return delegate.deadlineNanoTime();
    }

    @Override
    public final AbstractTimer deadline(final long j) {
        // Returns the delegate's result, not this wrapper, so chained calls continue on that
        // object.
        return delegate.deadline(j);
    }

    @Override
    public final boolean hasDeadline() {
        return delegate.hasDeadline();
    }

    @Override
    public final void throwIfReached() throws InterruptedIOException {
        delegate.throwIfReached();
    }

    @Override
    public final AbstractTimer timeout(final long j, final TimeUnit timeUnit) {
        // A null unit fails before anything is forwarded.
        timeUnit.getClass();
        return delegate.timeout(j, timeUnit);
    }

    @Override
    public final long timeoutNanos() {
        return delegate.timeoutNanos();
    }

    @Override
    public final void awaitSignal(Condition condition) {
        throw null;
    }
}
