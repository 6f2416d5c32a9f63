/*
 * Holds a volatile int counter and a volatile Set field for subclasses, and picks one static
 * AtomicHelper for updating both when the class loads. A reflection-based helper built on field
 * updaters is tried first. If building it throws anything, a synchronized helper is used instead
 * and the failure is logged at SEVERE level.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.logging.Level;

public abstract class ErrorTrackingAggregate extends AbstractCancellableFuture {
    public static final LazyLogger logger = new LazyLogger(ErrorTrackingAggregate.class, (byte) 0);
    public static final AtomicHelper SAFE_ATOMIC_HELPER;
    public volatile int remaining;
    public volatile Set seenExceptions;

    static {
        AtomicHelper atomicHelper;
        Throwable thrown;
        try {
            atomicHelper = new ReflectionAtomicHelper(AtomicReferenceFieldUpdater.newUpdater(ErrorTrackingAggregate.class, Set.class, ""), AtomicIntegerFieldUpdater.newUpdater(ErrorTrackingAggregate.class, ""));
            thrown = null;
        } catch (Throwable th) {
            atomicHelper = new SynchronizedAtomicHelper();
            thrown = th;
        }
        SAFE_ATOMIC_HELPER = atomicHelper;
        if (thrown != null) {
            logger.getLogger().log(Level.SEVERE, "SafeAtomicHelper is broken!", thrown);
        }
    }
}
