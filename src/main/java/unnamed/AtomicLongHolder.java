package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public final class AtomicLongHolder {
    /**
     * The updater finds the field by the name "value" and needs it to stay a volatile long;
     * renaming it fails at runtime.
     */
    public static final AtomicLongFieldUpdater VALUE_UPDATER = AtomicLongFieldUpdater.newUpdater(AtomicLongHolder.class, "value");
    private volatile long value = 0;

    public final long getValue() {
        return this.value;
    }

    public final void reset() {
        // Resets to -1, not to the initial 0.
        this.value = -1L;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
