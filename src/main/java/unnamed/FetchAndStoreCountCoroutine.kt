/*
 * Counts stored entries for a chain, asset and address and, only when that count is above zero,
 * updates them with the last address before returning the count.
 */
package unnamed

class FetchAndStoreCountCoroutine(
    private val repository: AccountRepository,
    private val chainId: String,
    private val assetId: String,
    private val address: String,
    private val lastAddress: String
) {
    suspend fun run(): Int {
        val count = repository.importCallbacks.countEntries(chainId, assetId, address)
        if (count > 0) {
            repository.importCallbacks.updateEntries(lastAddress, chainId, address)
        }
        return count
    }
}
