package unnamed

/**
 * Loads data for one wallet and asset pair from the owner's database.
 */
class LoadSuspendCoroutine(
    private val owner: QueryDao,
    private val walletId: String,
    private val assetId: String,
) {
    // Runs the query block read-only and outside a transaction.
    suspend operator fun invoke(): Any? =
        QueryRunner.runSuspending(QueryDao.databaseOf(owner), true, false, QueryBlock(walletId, assetId, null))
}
