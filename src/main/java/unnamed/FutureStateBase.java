/*
 * Chooses, once at class load, the helper that updates the volatile fields of aggregate future
 * state. If building the lock-free helper throws anything at all, a synchronized fallback is used
 * and the error is logged at SEVERE level, so class loading still succeeds.
 */
package unnamed;

import java.util.Set;
import java.util.logging.Level;

public abstract class FutureStateBase extends TrustedFutureBase {
    public static final LazyLogger LOGGER = new LazyLogger(FutureStateBase.class, (byte) 1);
    public static final AtomicHelper SAFE_ATOMIC_HELPER;
    public volatile int remaining;
    public volatile Set seenExceptions;

    static {
        AtomicHelper helper;
        Throwable th;
        try {
            helper = new SafeAtomicHelper();
            th = null;
        } catch (Throwable th2) {
            th = th2;
            helper = new SynchronizedAtomicHelper();
        }
        SAFE_ATOMIC_HELPER = helper;
        if (th != null) {
            LOGGER.getLoggerWithLock().logp(Level.SEVERE, "com.google.common.util.concurrent.AggregateFutureState", "<clinit>", "SafeAtomicHelper is broken!", th);
        }
    }
}
