/*
 * A closable flag that, for kind 1, is guarded by a ReentrantLock. acquire takes the lock, hands
 * it out inside a LockedSnapshot together with the previous closed value, and then resets closed.
 * close sets closed while holding the lock. Kind 0 has no lock, so its close just drops the
 * resource and sets the flag.
 */
package unnamed;

import java.io.Closeable;
import java.util.concurrent.locks.ReentrantLock;

public final class CloseableLock implements Closeable {
    public final byte kind;
    public Object resource;
    public boolean closed;

    /**
     * Kind 1 starts closed with a fresh lock. Kind 0 starts open with a null resource.
     */
    public CloseableLock(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.resource = new ReentrantLock();
                this.closed = true;
                break;
        }
    }

    @Override
    public final void close() {
        switch (this.kind) {
            case (byte) 0:
                this.resource = null;
                this.closed = true;
                return;
            default:
                // Taking the lock here keeps close from interleaving with an acquire that is
                // reading and clearing the flag.
                ReentrantLock reentrantLock = (ReentrantLock) this.resource;
                reentrantLock.lock();
                try {
                    this.closed = true;
                } finally {
                    reentrantLock.unlock();
                }
        }
    }

    // locks and hands the lock to the returned snapshot, then clears the closed flag
    public final LockedSnapshot acquire() {
        ReentrantLock reentrantLock = (ReentrantLock) this.resource;
        reentrantLock.lock();
        // Read after lock(), so no other acquire or kind-1 close can change the value before the
        // snapshot records it.
        boolean wasClosed = this.closed;
        LockHandle handle = new LockHandle(reentrantLock, (byte) 0);
        LockedSnapshot snapshot = new LockedSnapshot(wasClosed, null, handle);
        // Cleared while the lock is still held, which remains true after return, so a concurrent
        // close blocks until the handle releases the lock.
        this.closed = false;
        return snapshot;
    }
}
