/*
 * Refreshes markets through the repository's data source only when the local volume query returns
 * nothing, and ignores any refresh failure.
 */
package unnamed

class BalanceSyncJob(
    private val repository: BalanceRepository
) {
    suspend fun run() {
        val dataSource = repository.dataSource
        // Refresh only when nothing is stored locally
        val hasArchivedData = dataSource.marketDao.getMarketsWithVolume().isNotEmpty()
        if (!hasArchivedData) {
            runCatching {
                dataSource.refreshMarkets()
            }
        }
    }
}
