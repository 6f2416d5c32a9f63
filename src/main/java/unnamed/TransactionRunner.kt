/*
 * Runs SQL against the database held by ResourceOpener. launch opens a statement, hands it to a
 * function and closes it. transactionInMode begins a transaction whose kind follows the mode, runs
 * the tasks, marks the transaction successful only if they return, and always ends it.
 */
package unnamed

class TransactionRunner(@JvmField val database: ResourceOpener) : SqlExecutor,
    Invoker {

    override suspend fun <R> launch(sql: String, function: (ClosableStatement) -> R): R {
        // use closes the statement even when the function throws.
        return database.openStream(sql).use {
            function(it)
        }
    }

    override fun getDatabase(): SqlConnection = database

    suspend fun isAvailable(): Boolean {
        return database.source.isDbLockedByCurrentThread()
    }

    suspend fun <R> transaction(
        mode: TransactionMode,
        tasks: suspend (ForwardingStore) -> R,
    ): R = transactionInMode(mode, tasks)

    suspend fun <R> transactionInMode(
        mode: TransactionMode,
        tasks: suspend (ForwardingStore) -> R,
    ): R {
        val database = database.source

        database.isDbLockedByCurrentThread()
        // the transaction is begun according to the position of the mode
        when (mode.ordinal) {
            // Ordinal 0 begins immediate, 1 exclusive and 2 a plain transaction, so reordering the
            // TransactionMode constants changes which one runs.
            0 -> database.beginImmediate()
            1 -> database.beginExclusiveTransaction()
            2 -> database.beginTransaction()
            else -> throw NoWhenBranchMatchedException()
        }
        try {
            val result = tasks(ForwardingStore(this))
            // Skipped when tasks throws, so the finally block then ends a transaction that was
            // never marked successful.
            database.setTransactionSuccessful()
            return result
        } finally {
            database.end()
            database.isDbLockedByCurrentThread()
        }
    }
}
