/*
 * Wraps a LockState so that an owner thread can be recorded in the synchronizer's exclusive-owner
 * slot. run does nothing, and toString hands off to the wrapped state.
 */
package unnamed;

import java.util.concurrent.locks.AbstractOwnableSynchronizer;

public final class OwnedSynchronizer extends AbstractOwnableSynchronizer implements Runnable {
    public final LockState mutex;

    public final void setOwnerThread(Thread thread) {
        setExclusiveOwnerThread(thread);
    }

    @Override // java.lang.Runnable
    public final void run() {
    }

    @Override // java.lang.Object
    public final String toString() {
        return this.mutex.toString();
    }

    public OwnedSynchronizer(LockState lockState) {
        this.mutex = lockState;
    }
}
