/*
 * Keyed pool whose recycling ignores the key and queues each lock into one static deque shared by
 * every pool.
 */
package unnamed;

import java.util.ArrayDeque;

public final class PoolRecycler extends KeyedPool {
    public PoolRecycler(long keepAliveDuration) {
        super(keepAliveDuration);
    }

    // Returns the lock to the shared pool for reuse.
    @Override
    public final void recycle(Object resource, Object key) {
        ReusableLock lock = (ReusableLock) resource;
        // A null resource fails here, before anything is queued.
        lock.getClass();
        ArrayDeque lockPool = ReusableLock.pool;
        synchronized (lockPool) {
            lockPool.offer(lock);
        }
    }
}
