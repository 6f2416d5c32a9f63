/*
 * Serves as one suspend function object for three jobs, picked by kind. Kinds 0 and 1 run a
 * database block either directly or inside a transaction. Any other kind, as set by the table-id
 * constructor, registers as an observer of tables, syncs if needed, and then forwards version
 * changes to a flow collector. The payload and block fields hold different types for each kind, so
 * each path casts them to what it expects.
 */
package unnamed

import kotlin.concurrent.withLock

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * For kinds 0 and 1, payload is a database and block is a Function2; for the observing kind,
 * payload is an IntArray of table ids and block is an Array of table names.
 */
class FlowCollectLambda private constructor(
    val kind: Byte,
    val holder: FlowHolder?,
    val transactional: Boolean,
    val deferred: Boolean,
    val payload: Any,
    val block: Any,
) : suspend (Any?) -> Any? {

    /**
     * Builds the observing kind, 2, which stores the table ids as payload and the table names as
     * block.
     */
    constructor(
        holder: FlowHolder,
        tableIds: IntArray,
        transactional: Boolean,
        deferred: Boolean,
        tableNames: Array<String>,
    ) : this(2, holder, transactional, deferred, tableIds, tableNames)

    constructor(
        kind: Byte,
        database: SupportSQLiteDatabase2WithRequery,
        block: Function2<*, *, *>,
        transactional: Boolean,
        deferred: Boolean,
    ) : this(kind, null, transactional, deferred, database, block)

    override suspend fun invoke(receiver: Any?): Any? {
        return when (kind.toInt()) {
            // The two block kinds differ only in the TransactorBlockLambda kinds they pass: 0 or 2
            // for a direct run, and 1 or 3 inside a transaction.
            0 -> perform(receiver as TransactionRunner, 0, 1)
            1 -> perform(receiver as TransactionRunner, 2, 3)
            else -> observe(receiver as FlowCollector<*>)
        }
    }

    private suspend fun perform(runner: TransactionRunner, directKind: Byte, transactionKind: Byte): Any? {
        val database = payload as SupportSQLiteDatabase2WithRequery
        val function = block as Function2<*, *, *>
        if (!transactional) {
            // Without a transaction, the runner must also be a ConnectionRunner, or this cast
            // throws.
            return (runner as ConnectionRunner).execute(TransactorBlockLambda(function, null, directKind))
        }
        val mode = if (deferred) TransactionMode.DEFERRED else TransactionMode.IMMEDIATE
        // Writes outside an open transaction sync the tracker before and refresh it after.
        if (!deferred && !runner.inTransaction()) {
            database.tracker().sync()
        }
        val result = runner.withTransaction(mode, TransactorBlockLambda(null, function, transactionKind))
        // A deferred transaction skips both the sync before and the refresh after.
        if (deferred) {
            return result
        }
        // The refresh runs only once no transaction remains open, so a call nested in an enclosing
        // transaction leaves it undone.
        if (!runner.inTransaction()) {
            database.tracker().refresh()
        }
        return result
    }

    /**
     * Never returns normally, as its Nothing type requires; it ends by cancellation or an
     * exception, and the finally block then undoes this observer's counts.
     */
    private suspend fun observe(collector: FlowCollector<*>): Nothing {
        val flowHolder = holder!!
        val tableIds = payload as IntArray
        val tableStates = flowHolder.tableStates
        // Count the new observer per table; a table that gains its first observer needs a sync.
        val changed = tableStates.lock.withLock {
            var added = false
            for (id in tableIds) {
                // The post-increment compares the old count, so going from 0 to 1 marks the table
                // as newly observed. Example: ids [3, 5] with counts 0 and 2 become 1 and 3, and
                // only table 3 sets needsSync.
                if (tableStates.counts[id]++ == 0L) {
                    tableStates.needsSync = true
                    added = true
                }
            }
            // This is also true when an earlier sync is still owed, so this observer triggers it.
            added || tableStates.needsSync || tableStates.pendingSync
        }
        if (transactional && changed) {
            val context = DatabaseContexts.contextFor(flowHolder.database)
            // Runs the HolderTaskLambda on the context chosen for this database before collection
            // begins.
            withContext(context, HolderTaskLambda(flowHolder, null, 23))
        }
        try {
            @Suppress("UNCHECKED_CAST")
            val tableNames = block as Array<String>
            flowHolder.versions.collect(VersionCollector(CollectState(0), deferred, collector, tableNames, tableIds))
        } finally {
            val removedStates = flowHolder.tableStates
            removedStates.lock.withLock {
                for (id in tableIds) {
                    // An old count of 1 means this was the table's last observer, so the table
                    // states are marked as needing a sync.
                    if (removedStates.counts[id]-- == 1L) {
                        removedStates.needsSync = true
                    }
                }
            }
        }
    }
}
