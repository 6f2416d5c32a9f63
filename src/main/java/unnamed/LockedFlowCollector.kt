/*
 * Wraps a suspending block that either runs on a database transactor or acts as the body of a
 * table-observing flow, the mode being fixed by the constructor used. In the transactor modes a
 * non-concurrent run goes straight to a raw connection, while a concurrent run opens a deferred or
 * immediate transaction and, for immediate ones outside an outer transaction, syncs the
 * invalidation notifier before and schedules a refresh after. In the flow mode, per-table observer
 * counts guarded by a shared lock are raised before invalidations are collected and lowered when
 * collection ends, marking a sync as needed whenever a table gains its first or loses its last
 * observer.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

// Modes 0 and 1 run the block through a database transactor; mode 2 is the body of a
// flow that registers the observed table ids, collects their invalidations and
// unregisters the ids once the collection ends.
class LockedFlowCollector : suspend (Any?) -> Any? {
    val mode: Byte
    val concurrent: Boolean
    val deferred: Boolean
    /**
     * Holds the table id array in mode 2 and the Database in modes 0 and 1; [block] likewise holds
     * the table names or the function.
     */
    val context: Any
    val block: Any
    val owner: Any?

    constructor(
        owner: TableChangeTracker,
        tableIds: IntArray,
        concurrent: Boolean,
        deferred: Boolean,
        tableNames: Array<String>,
    ) {
        // In this mode [concurrent] decides whether a tracker sync runs before collection starts.
        mode = 2
        this.owner = owner
        context = tableIds
        this.concurrent = concurrent
        this.deferred = deferred
        block = tableNames
    }

    constructor(
        mode: Byte,
        database: Database,
        block: Function2<*, *, *>,
        concurrent: Boolean,
        deferred: Boolean,
    ) {
        this.mode = mode
        this.concurrent = concurrent
        this.deferred = deferred
        context = database
        this.block = block
        owner = null
    }

    override suspend fun invoke(receiver: Any?): Any? {
        return when (mode.toInt()) {
            0 -> {
                val function = block as Function2<*, *, *>
                val database = context as Database
                val transactor = receiver as DbTransactor
                // Without concurrency the function runs on a raw connection and no transaction is
                // opened here.
                if (!concurrent) {
                    return (transactor as RawConnectionScope).useConnection(TransactionBlock(function, null, 0))
                }
                val transactionMode = if (deferred) TransactionMode.DEFERRED else TransactionMode.IMMEDIATE
                // An immediate transaction started outside any outer one first syncs pending
                // invalidation state.
                if (!deferred && !transactor.inTransaction()) {
                    database.invalidationNotifier().sync()
                }
                val result = transactor.withTransaction(transactionMode, TransactionBlock(null, function, 1))
                // Deferred transactions skip the refresh; immediate ones refresh only when no
                // outer transaction is still open, so nested calls leave it to the outermost.
                if (deferred) {
                    return result
                }
                if (!transactor.inTransaction()) {
                    database.invalidationNotifier().refreshAsync()
                }
                result
            }
            // Same as mode 0 except for the tags given to TransactionBlock, 2 and 3 instead of 0
            // and 1.
            1 -> {
                val function = block as Function2<*, *, *>
                val database = context as Database
                val transactor = receiver as DbTransactor
                if (!concurrent) {
                    return (transactor as RawConnectionScope).useConnection(TransactionBlock(function, null, 2))
                }
                val transactionMode = if (deferred) TransactionMode.DEFERRED else TransactionMode.IMMEDIATE
                if (!deferred && !transactor.inTransaction()) {
                    database.invalidationNotifier().sync()
                }
                val result = transactor.withTransaction(transactionMode, TransactionBlock(null, function, 3))
                if (deferred) {
                    return result
                }
                if (!transactor.inTransaction()) {
                    database.invalidationNotifier().refreshAsync()
                }
                result
            }
            else -> {
                val collector = receiver as FlowCollector<*>
                val tracker = owner as TableChangeTracker
                val tableIds = context as IntArray
                val states = tracker.observedStates as ObservedTableStates
                states.lock.lock()
                val shouldSync =
                    try {
                        var added = false
                        for (id in tableIds) {
                            // The post-increment compares the old count, so a table going from 0
                            // to 1 observer marks a sync; observing ids [3, 5] with counts 0 and 2
                            // leaves counts 1 and 3 and sets needsSync.
                            if (states.counts[id]++ == 0L) {
                                states.needsSync = true
                                added = true
                            }
                        }
                        // A sync is also wanted when one was already pending or forced, even if no
                        // table was new.
                        added || states.needsSync || states.forceSync
                    } finally {
                        states.lock.unlock()
                    }
                // The sync runs outside the lock, on a context resolved from the tracker's
                // database, and only when this collector was built with concurrent set.
                if (concurrent && shouldSync) {
                    val syncContext = DatabaseContexts.resolve(tracker.database as Database)
                    withContext(syncContext, TrackerTask(tracker, null, 26) as suspend CoroutineScope.() -> Any?)
                }
                try {
                    val holder = ValueHolder(0)
                    val invalidations = tracker.invalidatedTables as EventHub
                    // The invalidation collector gets a holder starting at 0, the deferred flag,
                    // the downstream collector, and the table names and ids.
                    invalidations.collect(
                        InvalidatedTablesCollector(holder, deferred, collector, block as Array<String>, tableIds),
                    )
                } finally {
                    // Unregister the table ids once collection stops.
                    states.lock.lock()
                    try {
                        for (id in tableIds) {
                            // A table dropping from 1 observer to 0 marks a sync; being in a
                            // finally block, this runs on normal completion, failure and
                            // cancellation alike.
                            if (states.counts[id]-- == 1L) {
                                states.needsSync = true
                            }
                        }
                    } finally {
                        states.lock.unlock()
                    }
                }
            }
        }
    }
}
