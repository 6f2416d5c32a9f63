/*
 * Loads a Web3 token and its wallet for the transactions fragment. If the token is missing, it
 * queues a refresh job and shows a toast. Otherwise it navigates to the token screen, passing the
 * address, wallet, token item and found token. The wallet check runs before either branch.
 */
package unnamed

import android.os.Bundle
import one.mixin.android.R
import one.mixin.android.extension.ToastDuration
import one.mixin.android.extension.toast
import one.mixin.android.job.RefreshWeb3TokenJob
import one.mixin.android.web3.details.Web3TransactionsFragment

class TokenDetailsLoader(private val fragment: Web3TransactionsFragment) {

    suspend fun load() {
        val tk =
            fragment.accountRepository().findToken(
                fragment.web3Token().walletId(),
                fragment.web3Token().assetId()
            )
        val wallet = fragment.accountRepository().walletDao.findWallet(fragment.web3Token().walletId())
        val walletItem = wallet?.toWalletItem()
        // A true result from checkWallet ends the load here, so no job, toast or navigation
        // follows.
        if (fragment.checkWallet(walletItem)) return
        if (tk == null) {
            val assetKey = fragment.web3Token().assetId()
            // The refresh job is built from the asset id and the fragment's address, with null as
            // its first argument.
            fragment.jobManager.addJob(
                RefreshWeb3TokenJob(
                    null,
                    assetKey,
                    fragment.address()
                )
            )
            toast(R.string.token_not_found, ToastDuration.Long)
        } else {
            fragment.requireView().navigate(
                R.id.action_web3_transactions_to_web3_token,
                Bundle().apply {
                    // The address key is put only when the address is non-null.
                    fragment.address()
                        ?.let { putString("args_address", it) }
                    // The wallet is converted again here, so a null wallet stores a null
                    // parcelable.
                    putParcelable("args_wallet", wallet?.toWalletItem())
                    putParcelable("args_web3_token", fragment.web3Token())
                    putParcelable("args_chain_token", tk)
                }
            )
        }
    }
}
