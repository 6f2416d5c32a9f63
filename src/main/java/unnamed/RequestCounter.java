/*
 * Holds one static AtomicLong, starting at 42, shared across the process.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public abstract class RequestCounter {
    public static final AtomicLong COUNTER = new AtomicLong(42L);
}
