/*
 * Okio Timeout that passes deadline, timeout and reached-check operations to a wrapped delegate,
 * so callers see the delegate's state.
 */
package unnamed;

import java.io.IOException;

import okio.Timeout;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;

public final class ForwardingTimeout extends Timeout {
    /**
     * Public and non-final, so the target can be swapped after construction and all later calls
     * follow the new delegate.
     */
    public Timeout delegate;

    public ForwardingTimeout(final Timeout abstractTimer) {
        abstractTimer.getClass();
        delegate = abstractTimer;
    }

    @Override
    public final Timeout clearDeadline() {
        // Returns the delegate's own result, not this wrapper, so chained calls continue on the
        // delegate.
        return delegate.clearDeadline();
    }

    @Override
    public final Timeout clearTimeout() {
        return delegate.clearTimeout();
    }

    @Override
    public final long deadlineNanoTime() {
        return delegate.deadlineNanoTime();
    }

    @Override
    public final Timeout deadlineNanoTime(final long j) {
        return delegate.deadlineNanoTime(j);
    }

    @Override
    public final boolean hasDeadline() {
        return delegate.hasDeadline();
    }

    @Override
    public final void throwIfReached() throws IOException {
        delegate.throwIfReached();
    }

    @Override
    public final Timeout timeout(final long j, final TimeUnit timeUnit) {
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
