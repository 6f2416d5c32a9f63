/*
 * A timer that stores nothing: both setters return the same instance, clear does nothing, and
 * setTimeout only rejects a null unit.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class NoOpTimer extends AbstractTimer {
    @Override
    public final AbstractTimer setTimeout(long delay, TimeUnit unit) {
        unit.getClass();
        return this;
    }

    @Override
    public final AbstractTimer setNanos(long nanos) {
        return this;
    }

    @Override
    public final void clear() {
    }
}
