/*
 * Passes the wallet id to the store's DAO to sync that wallet's assets.
 */
package unnamed

class SyncAssetsCoroutine(private val repository: ChatRepository, private val walletId: String) {
    suspend fun sync() = repository.store.dao.syncAssets(walletId)
}
