/*
 * Immutable count value. All instances share one NativeSharedCounter, which is created when the
 * class loads.
 */
package unnamed;

import androidx.datastore.core.NativeSharedCounter;

public final class Counter {
    public static final NativeSharedCounter sharedCounter = new NativeSharedCounter();
    public final long count;

    public Counter(long count0) {
        count = count0;
    }
}
