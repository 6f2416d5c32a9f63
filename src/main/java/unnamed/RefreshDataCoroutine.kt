/*
 * Saves one address record through the repository's local store on that store's own dispatcher.
 */
package unnamed

class RefreshDataCoroutine(
    private val service: AccountRepository,
    private val assetId: String,
    private val address: String,
    private val memo: String,
    private val chainId: String,
    private val symbol: String
) {
    suspend fun invoke() {
        val store = service.localStore
        // The save runs on `store.dispatcher`, not on the caller's context.
        runInContext(store.dispatcher) {
            store.saveAddress(assetId, address, chainId, memo, symbol)
        }
    }
}
