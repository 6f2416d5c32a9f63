/*
 * Replaces the stored entries for one chain id: all are deleted, then the given list is upserted.
 */
package unnamed

import kotlin.Unit

suspend fun applyChanges(
    repository: DepositEntryDaoImpl,
    conversationId: String,
    stickers: List<DepositAddressProvider>
): Unit {
    repository.deleteByChainId(conversationId)
    repository.upsertAll(stickers)
}
