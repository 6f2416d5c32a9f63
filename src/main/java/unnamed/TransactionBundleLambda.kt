/*
 * Builds the argument Bundle for a Web3 transaction, or returns null when the wallet or a token
 * for the transaction's asset can't be found. The token is looked up among the wallet's Web3
 * tokens first. If it isn't there, it comes from the general asset list, converted with no chain
 * name and a zero balance.
 */
package unnamed

import android.os.Bundle
import one.mixin.android.db.web3.vo.Web3TransactionItem

class TransactionBundleLambda(
    private val source: TransactionSource,
    private val walletId: String,
    private val transaction: Web3TransactionItem
) : suspend () -> Bundle? {
    override suspend fun invoke(): Bundle? {
        val repository = source.web3Repository
        // A missing wallet ends the lookup before any token query runs.
        val wallet = repository.findWallet(walletId) ?: return null
        val assetId = transaction.assetId
        val token = repository.findWeb3Token(walletId, assetId)
            ?: source.tokenRepository.findAssetItem(assetId)?.let { tokenItem ->
                toWeb3TokenItem(walletId, tokenItem).copy(
                    chainName = null,
                    chainIcon = tokenItem.chainIconUrl,
                    balance = "0",
                )
            }
        // The bundle is built only when a token was found by either lookup.
        if (token != null) {
            val bundle = Bundle()
            bundle.putParcelable("args_transaction", transaction)
            bundle.putParcelable("args_token", token)
            bundle.putString("args_chain", transaction.chainId)
            bundle.putParcelable("args_wallet", toWalletItem(wallet))
            return bundle
        }
        return null
    }
}
