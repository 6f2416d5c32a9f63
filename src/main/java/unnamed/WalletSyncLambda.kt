/*
 * Returns a suspend lambda that hands the repository database and a WalletSyncQuery to x8p.d.
 */
package unnamed

internal fun BatchRepository.walletSync(
    query: String,
    assetId: String,
): suspend () -> Any? = {
    x8p.d(BatchRepository.getDb(this), true, false, WalletSyncQuery(query, assetId, this, null))
}
