package unnamed

/**
 * Runs the pending-list query block on the DAO's database.
 */
class WaitForReadyJob(
    private val owner: TokenDaoImpl,
    private val firstKey: String,
    private val secondKey: String,
) {

    suspend fun run(): Any? {
        val db = owner.database
        return DatabaseCalls.execute(db, true, false, PendingListQuery(firstKey, secondKey, owner, null))
    }
}
