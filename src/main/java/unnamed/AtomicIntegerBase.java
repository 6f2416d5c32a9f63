/*
 * Abstract TypedValueSerializer subclass typed on AtomicInteger whose constructor passes null
 * upward.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class AtomicIntegerBase extends TypedValueSerializer<AtomicInteger> {
    protected AtomicIntegerBase() {
        super(null);
    }
}
