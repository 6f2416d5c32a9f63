/*
 * Completes at most once. trySet atomically moves the state from null to SENTINEL and returns
 * false if it was already set; only the winning call releases the waiters.
 */
package unnamed;

public final class SettableCompletion extends AbstractCompletion {
    public final boolean trySet(Object value) {
        Object expect = null;
        if (!AbstractCompletion.UPDATER.compareAndSet(this, expect, AbstractCompletion.SENTINEL)) {
            return false;
        }
        AbstractCompletion.releaseWaiters(this);
        return true;
    }
}
