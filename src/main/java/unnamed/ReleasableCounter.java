/*
 * A ReleasableBase whose release atomically decrements pendingCount, which starts at zero, so
 * concurrent releases each lower it by one. It also exposes two shared constants built with fixed
 * byte arguments.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class ReleasableCounter
        extends ReleasableBase {

    public static final PriorityChannel
            DEFAULT_CHANNEL = new PriorityChannel((byte) 3);
    public static final BufferConfig
            DEFAULT_BUFFER = new BufferConfig((byte) 24);

    public final AtomicInteger pendingCount =
            new AtomicInteger();

    @Override
    public final void release() {
        this.pendingCount.decrementAndGet();
    }
}
