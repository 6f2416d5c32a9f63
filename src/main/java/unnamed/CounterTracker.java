/*
 * Keeps a count in an AtomicLong that starts at Integer.MAX_VALUE and that reset sets to zero.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class CounterTracker extends BaseTracker {
    public final AtomicLong counter = new AtomicLong(Integer.MAX_VALUE);
    public static final CounterCompanion Companion = new CounterCompanion((byte) 0);

    @Override
    public final void reset() {
        this.counter.set(0L);
    }
}
