/*
 * Timer node whose timeouts are tracked in a shared pool guarded by one static lock. markIdle
 * moves state from 0 to 1 and schedules the node, but only when a timeout or deadline is set.
 * tryCancel always returns state to 0, removes a node that was still scheduled, and reports true
 * only when the state was 2.
 */
package unnamed;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class PooledObject extends AbstractTimer {
    public static final TypedHolder2 pool;
    public long idleSince;
    /**
     * 0 means not scheduled and 1 means scheduled; tryCancel treats 2 as the only case that
     * returns true.
     */
    public byte state;
    public int poolIndex = -1;
    public static final ReentrantLock poolLock = new ReentrantLock();
    public static final Condition poolAvailable = poolLock.newCondition();
    public static final char keepAliveMillis = 60000;
    /**
     * 60000 milliseconds, matching keepAliveMillis, expressed in nanoseconds.
     */
    public static final long keepAliveNanos = 60000000000L;
    public static PooledObject freeListHead = null;

    static {
        TypedHolder2 typedHolder2 = new TypedHolder2((byte) 10, false);
        // The shared pool starts with room for 8 nodes.
        typedHolder2.value = new PooledObject[8];
        pool = typedHolder2;
    }

    public void onRecycle() {
    }

    public final void markIdle() {
        // Nothing to schedule without a timeout or deadline.
        if (this.timeoutNanos == 0 && !this.hasDeadline) {
            return;
        }
        ReentrantLock reentrantLock = poolLock;
        reentrantLock.lock();
        try {
            // Entering twice without a tryCancel in between is rejected, which keeps scheduling
            // and removal in pairs.
            if (this.state != 0) {
                throw new IllegalStateException("Unbalanced enter/exit");
            }
            this.state = (byte) 1;
            TimeoutScheduler.schedule(this);
        } finally {
            reentrantLock.unlock();
        }
    }

    public final boolean tryCancel() {
        ReentrantLock reentrantLock = poolLock;
        reentrantLock.lock();
        try {
            byte b = this.state;
            // The state is cleared before it is checked, so a second tryCancel returns false.
            this.state = (byte) 0;
            if (b == 1) {
                // A node that is still scheduled is taken out of the pool, and false is returned.
                pool.removeNode(this);
                return false;
            } else if (b != 2) {
                return false;
            } else {
                return true;
            }
        } finally {
            reentrantLock.unlock();
        }
    }
}
