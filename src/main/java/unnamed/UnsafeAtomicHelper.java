/*
 * Performs the atomic field updates of a future's state through sun.misc.Unsafe. The static block
 * obtains Unsafe, either directly or through a privileged action, and records the memory offsets
 * of three FutureState fields and two WaiterNode fields. The compare-and-swap, get-and-set and
 * plain put methods all act through those offsets. The get-and-set methods install a TOMBSTONE, so
 * after the first successful call every later caller gets the tombstone back.
 */
package unnamed;

import java.security.AccessController;
import java.security.PrivilegedActionException;

import sun.misc.Unsafe;

public final class UnsafeAtomicHelper extends AtomicHelperBase {
    public static final long WAITERS_OFFSET;
    public static final long LISTENERS_OFFSET;
    public static final long VALUE_OFFSET;
    public static final long THREAD_OFFSET;
    public static final long NEXT_OFFSET;
    public static final Unsafe UNSAFE;

    static {
        // These defaults remain only when a step below fails; each static final must still be
        // assigned exactly once after the block.
        Unsafe resolvedUnsafe = null;
        long waitersOffset = 0L;
        long listenersOffset = 0L;
        long valueOffset = 0L;
        long threadOffset = 0L;
        long nextOffset = 0L;

        initialization: {
            Unsafe unsafe;

            try {
                // getUnsafe throws SecurityException when called from classes not loaded by the
                // bootstrap loader, which is why the privileged lookup follows.
                unsafe = Unsafe.getUnsafe();
            } catch (SecurityException securityException) {
                try {
                    unsafe = (Unsafe) AccessController.doPrivileged(new UnsafeLookupAction((byte) 0));
                } catch (PrivilegedActionException actionException) {
                    // When both lookups fail, the labelled break skips the offset reads, leaving
                    // every offset at 0 and UNSAFE null.
                    RuntimeFailures.fail("Could not initialize intrinsics", actionException.getCause());
                    break initialization;
                }
            }

            try {
                // Offsets are looked up by declared field name, so renaming any of these fields
                // causes NoSuchFieldException here.
                waitersOffset = unsafe.objectFieldOffset(FutureState.class.getDeclaredField("i"));
                listenersOffset = unsafe.objectFieldOffset(FutureState.class.getDeclaredField("e"));
                valueOffset = unsafe.objectFieldOffset(FutureState.class.getDeclaredField("d"));
                threadOffset = unsafe.objectFieldOffset(WaiterNode.class.getDeclaredField("a"));
                nextOffset = unsafe.objectFieldOffset(WaiterNode.class.getDeclaredField("b"));
                resolvedUnsafe = unsafe;
            } catch (NoSuchFieldException fieldException) {
                // Offsets read before the missing field keep their values, but UNSAFE stays null
                // because resolvedUnsafe is assigned only after all five reads succeed.
                ErrorPropagation.propagate(fieldException);
            }
        }

        WAITERS_OFFSET = waitersOffset;
        LISTENERS_OFFSET = listenersOffset;
        VALUE_OFFSET = valueOffset;
        THREAD_OFFSET = threadOffset;
        NEXT_OFFSET = nextOffset;
        UNSAFE = resolvedUnsafe;
    }

    @Override
    public final boolean casListeners(FutureState future, ListenerEntry curr, ListenerEntry next) {
        // Retry only while the field still holds the expected value
        while (true) {
            if (UNSAFE.compareAndSwapObject(future, LISTENERS_OFFSET, curr, next)) {
                return true;
            }
            if (UNSAFE.getObject(future, LISTENERS_OFFSET) != curr) {
                return false;
            }
        }
    }

    @Override
    public final boolean casValue(FutureState future, Object curr, Object next) {
        while (true) {
            if (UNSAFE.compareAndSwapObject(future, VALUE_OFFSET, curr, next)) {
                return true;
            }
            // The test is by reference (!=), the same identity comparison compareAndSwapObject
            // makes.
            if (UNSAFE.getObject(future, VALUE_OFFSET) != curr) {
                return false;
            }
        }
    }

    @Override
    public final boolean casWaiters(FutureState future, WaiterNode curr, WaiterNode next) {
        while (true) {
            if (UNSAFE.compareAndSwapObject(future, WAITERS_OFFSET, curr, next)) {
                return true;
            }
            if (UNSAFE.getObject(future, WAITERS_OFFSET) != curr) {
                return false;
            }
        }
    }

    @Override
    public final ListenerEntry gasListeners(FutureState future) {
        ListenerEntry obj;
        do {
            // Reads the listeners field directly and stops once it sees TOMBSTONE or manages to
            // swap TOMBSTONE in, returning the previous value. For example, with listener A, the
            // first call returns A and a second call returns TOMBSTONE at once.
            obj = future.e;
        } while (obj != ListenerEntry.TOMBSTONE && !this.casListeners(future, obj, ListenerEntry.TOMBSTONE));

        return obj;
    }

    @Override
    public final WaiterNode gasWaiters(FutureState future) {
        WaiterNode obj;
        do {
            // Same detach-once loop as gasListeners, applied to the waiters field.
            obj = future.i;
        } while (obj != WaiterNode.TOMBSTONE && !this.casWaiters(future, obj, WaiterNode.TOMBSTONE));

        return obj;
    }

    @Override
    public final void putNext(WaiterNode waiter, WaiterNode nextValue) {
        // Plain putObject stores carry no memory barrier of their own, unlike the compare-and-swap
        // methods above.
        UNSAFE.putObject(waiter, NEXT_OFFSET, nextValue);
    }

    @Override
    public final void putThread(WaiterNode waiter, Thread newValue) {
        UNSAFE.putObject(waiter, THREAD_OFFSET, newValue);
    }
}
