/*
 * Adds token symbols to a Web3 transaction. It gathers asset ids from the transfers, the action
 * transfers, the optional receiver transfers and the fee, then loads the tokens in one query keyed
 * by assetId. It returns a copy in which each entry carries the symbol of its token.
 */
package unnamed

import one.mixin.android.db.web3.vo.Web3TokenItem
import one.mixin.android.db.web3.vo.Web3TransactionItem

class TransactionTokenEnricher(
    val transaction: Web3TransactionItem,
    val resolver: Worker2,
    val assetId: String,
) {
    fun enrich(): Web3TransactionItem {
        // A missing fee asset adds a blank id, which filterNot drops with any other blank;
        // distinct makes two transfers of one asset query it once.
        val tokenIds = (resolver.tokenDao as TokenQueries).findTokenItems(assetId,
            buildList {
                addAll(transaction.transfers.map { it.assetId })
            }.plus(
                buildList {
                    addAll(transaction.actionTransfers.map { it.assetId })
                },
            ).plus(
                buildList {
                    addAll(
                        transaction.receiverTransfers?.map {
                            it.assetId
                        } ?: emptyList(),
                    )
                },
            ).plus(transaction.feeAssetId ?: "").filterNot { it.isBlank() }.distinct()
        ).associateBy { (it as Web3TokenItem).assetId }
        return transaction.copy(
            transfers =
                transaction.transfers.map { change ->
                    TransactionEntry.withSymbol(change, tokenIds[change.assetId]?.symbol)
                },
            actionTransfers =
                transaction.actionTransfers.map { change ->
                    TransactionEntry.withSymbol(change, tokenIds[change.assetId]?.symbol)
                },
            receiverTransfers =
                transaction.receiverTransfers?.map { change ->
                    TransactionEntry.withSymbol(change, tokenIds[change.assetId]?.symbol)
                },
            feeTokenSymbol =
                transaction.feeAssetId?.let { tokenIds[it] }?.symbol
                    ?: transaction.feeTokenSymbol,
        )
    }
}
