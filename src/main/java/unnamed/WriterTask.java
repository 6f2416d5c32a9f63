/*
 * A scheduled task whose type byte selects one of three jobs; nextDelay runs that job once and
 * returns a delay value. Type 0 trims a disk cache and rebuilds its journal when needed, then
 * returns -1. Type 1 evicts at most one idle connection from a pool and returns 0, a nanosecond
 * wait, or -1. Any other type writes one frame of a stream session. The session constructor names
 * the task after the session with a " writer" suffix and fixes its type to 2.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class WriterTask extends ScheduledTask {
    public final byte type;
    public final Object owner;

    public WriterTask(StreamSession session) {
        super(StringHelper.concat(new StringBuilder(), session.name, " writer"), true);
        this.type = 2;
        this.owner = session;
    }

    @Override // unnamed.ScheduledTask
    public final long nextDelay() {
        byte type = this.type;
        int idleCount = 0;
        switch (type) {
            case 0:
                DiskCache cache = (DiskCache) this.owner;
                // The whole cleanup runs under the cache's lock.
                synchronized (cache) {
                    // Does nothing for a cache that is not yet initialized or is already closed.
                    if (cache.initialized && !cache.closed) {
                        try {
                            cache.trimToSize();
                        } catch (IOException unused) {
                            // A trim failure is only recorded; the journal rebuild is still
                            // attempted.
                            cache.mostRecentTrimFailed = true;
                        }
                        try {
                            if (cache.journalRebuildRequired()) {
                                cache.rebuildJournal();
                                // The redundant-operation count restarts at 0 because the rebuilt
                                // journal holds only live entries.
                                cache.redundantOpCount = 0;
                            }
                        } catch (IOException unused2) {
                            // After a failed rebuild, the old writer is closed quietly and
                            // replaced by a sink over a blackhole, so later journal writes are
                            // discarded instead of throwing.
                            cache.mostRecentRebuildFailed = true;
                            JournalSink journalWriter = cache.journalWriter;
                            if (journalWriter != null) {
                                SinkUtils.closeQuietly(journalWriter);
                            }
                            BlackholeSink blackhole = new BlackholeSink();
                            cache.journalWriter = new JournalSink(blackhole);
                        }
                    }
                }
                return -1L;
            case 1:
                ConnectionPool pool = (ConnectionPool) this.owner;
                long now = System.nanoTime();
                // A connection idle since before this threshold has been idle for at least the
                // keep-alive time. For example, with a 300 s keep-alive at 1000 s, a connection
                // idle since 650 s qualifies.
                long evictIdleAt = now - pool.keepAliveDurationNs + 1L;
                Iterator iterator = ((ConcurrentLinkedQueue) pool.connections).iterator();
                PooledConnection evictable = null;
                PooledConnection oldestIdle = null;
                long oldestIdleAt = Long.MAX_VALUE;
                int inUseCount = 0;
                while (iterator.hasNext()) {
                    PooledConnection connection = (PooledConnection) iterator.next();
                    synchronized (connection) {
                        // Connections with live allocations after pruning count as in use and are
                        // never eviction candidates.
                        if (pool.pruneAndGetAllocationCount(connection, now) > 0) {
                            inUseCount++;
                        } else {
                            long idleAt = connection.idleAtNs;
                            // The threshold drops to each candidate's idle time, so the expired
                            // connection that has been idle longest wins.
                            if (idleAt < evictIdleAt) {
                                evictable = connection;
                                evictIdleAt = idleAt;
                            }
                            // Every idle connection is counted, whether or not it has expired.
                            idleCount++;
                            if (idleAt < oldestIdleAt) {
                                oldestIdle = connection;
                                oldestIdleAt = idleAt;
                            }
                        }
                    }
                }
                // With more than five idle connections the oldest one is evicted
                if (evictable == null) {
                    if (idleCount > 5) {
                        evictIdleAt = oldestIdleAt;
                        evictable = oldestIdle;
                    } else {
                        // -1 means nothing is to be evicted.
                        evictIdleAt = -1L;
                    }
                }
                if (evictable != null) {
                    evict:
                    {
                        synchronized (evictable) {
                            // Rechecked under the connection's lock: if it gained a call or its
                            // idle time changed since the scan, it is kept, but 0 is still
                            // returned so the pool is scanned again at once.
                            if (!evictable.calls.isEmpty() || evictable.idleAtNs != evictIdleAt) {
                                break evict;
                            }
                            // Blocks new exchanges before the connection leaves the pool.
                            evictable.noNewExchanges = true;
                            ((ConcurrentLinkedQueue) pool.connections).remove(evictable);
                        }
                        // The socket is closed outside the connection's lock.
                        SocketUtils.closeQuietly(evictable.socket);
                        // Once the pool is empty, the pending cleanup entries are cancelled.
                        if (((ConcurrentLinkedQueue) pool.connections).isEmpty()) {
                            ((CleanupQueue) pool.cleanupQueue).cancelAll();
                        }
                    }
                    // 0 asks for an immediate rerun to look for more evictions.
                    return 0L;
                }
                // For example, with the oldest idle time at 800 s, a 300 s keep-alive and now at
                // 1000 s, the wait is 100 s. With no idle connections but some in use, the wait is
                // the full keep-alive; with none at all, the result is -1.
                return oldestIdle != null ? oldestIdleAt + pool.keepAliveDurationNs - now : inUseCount > 0 ? pool.keepAliveDurationNs : -1L;
            default:
                StreamSession session = (StreamSession) this.owner;
                try {
                    // Returns 0 after each written frame, so the next frame is written without
                    // delay.
                    if (session.writeOneFrame()) {
                        return 0L;
                    }
                } catch (IOException e) {
                    // A write failure fails the whole session, and the task then returns -1.
                    StreamSession.fail(session, e, null, 2);
                }
                return -1L;
        }
    }

    /**
     * The general constructor: the caller supplies the owner, the task name and the type byte.
     */
    public WriterTask(Object obj, String str, byte type) {
        super(str, true);
        this.type = type;
        this.owner = obj;
    }
}
