/*
 * Holds a value computed on first request by the initializer function and kept afterwards, with
 * kotlin's UNINITIALIZED_VALUE sentinel in value meaning not yet computed. getValue publishes the
 * result by a compare-and-swap on the field offset through UnsafeAccess.UNSAFE, then drops the
 * initializer; toString and isInitialized only read value and never run it.
 */
package unnamed;

import kotlin.Lazy;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.jvm.functions.Function0;

public final class LazyValue implements Lazy, Serializable {
    public static final Companion Companion = new Companion(null);
    public static final AtomicReferenceFieldUpdater valueUpdater = AtomicReferenceFieldUpdater.newUpdater(LazyValue.class, Object.class,
            "");
    public static final long valueOffset;
    public volatile Function0 initializer;
    public volatile Object value;

    static {
        try {
            // A failure to find the field offset is rethrown unchanged, so class initialization
            // fails.
            valueOffset = UnsafeAccess.UNSAFE.objectFieldOffset(LazyValue.class.getDeclaredField(""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object getValue() {
        Object t = this.value;
        Object obj = kotlin.UNINITIALIZED_VALUE.INSTANCE;
        if (t != obj) {
            return t;
        }
        Function0 function0 = this.initializer;
        if (function0 != null) {
            // Several threads may run the initializer at once; only the first successful swap
            // stores its result, and every other thread returns the stored value instead of its
            // own.
            Object invoke = function0.invoke();
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = valueUpdater;
            do {
                atomicReferenceFieldUpdater.getClass();
                if (UnsafeAccess.UNSAFE.compareAndSwapObject(this, valueOffset, obj, invoke)) {
                    this.initializer = null;
                    return invoke;
                }
            } while (UnsafeAccess.UNSAFE.getObjectVolatile(this, valueOffset) == obj);
        }
        return this.value;
    }

    @Override
    public final String toString() {
        return this.value != kotlin.UNINITIALIZED_VALUE.INSTANCE ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

    @Override
    public final boolean isInitialized() {
        return this.value != kotlin.UNINITIALIZED_VALUE.INSTANCE;
    }

    public static final class Companion {
        public Companion(Object marker) {
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
