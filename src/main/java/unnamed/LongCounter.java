/*
 * Keeps an AtomicLong that starts at 2147483647 (Integer.MAX_VALUE), which release resets to zero;
 * DEFAULT is a shared TimerConfig.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class LongCounter extends ScopeHolder3 {
    public static final TimerConfig DEFAULT;

    public final AtomicLong value;

    static {
        DEFAULT = new TimerConfig((byte)0);
    }

    public LongCounter() {
        super();
        AtomicLong initialValue = new AtomicLong(2147483647L);
        this.value = initialValue;
    }

    @Override
    public final void release() {
        this.value.set(0L);
    }
}
