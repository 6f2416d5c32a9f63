/*
 * Runs a TransactionTask built from three strings inside a transaction on the repository's
 * database and returns its result.
 */
package unnamed

class ProcessAndWaitSuspend(val node: DataRepository, val layout: String, val encoder: String, val config: String) {

    suspend fun process(): Any? {
        return TransactionRunner.runInTransaction(
            DataRepository.databaseOf(node), true, false,
            TransactionTask(layout, encoder, config, null),
        )
    }

}
