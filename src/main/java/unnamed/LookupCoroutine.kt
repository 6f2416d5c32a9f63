/*
 * Runs findTopWithdrawals for the query through ExtraValidator.perform on the owner's database.
 */
package unnamed

suspend fun lookup(owner: SafeSnapshotDaoImpl, query: String): Any? {
    return ExtraValidator.perform(SafeSnapshotDaoImpl.getDb(owner), true, false) { connection ->
        SafeSnapshotDaoImpl.findTopWithdrawals(connection, query)
    }
}
