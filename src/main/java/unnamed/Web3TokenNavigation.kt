/*
 * Opens the transfer screen for a Web3 token from its transactions fragment. The screen can be
 * stopped or delayed twice first. The token's wallet is looked up and converted, and navigation
 * stops if checkWallet returns true. A recovery reminder may then take over, in which case
 * navigation happens only from its onProceed. Otherwise navigation runs at once with the same
 * arguments.
 */
package unnamed

import android.os.Bundle
import one.mixin.android.R
import one.mixin.android.web3.details.Web3TransactionsFragment

// Checks the wallet and the recovery reminder, then navigates with the token arguments
suspend fun web3TokenNavigation(fragment: Web3TransactionsFragment) {
    // A wallet id with no stored row gives null, which is still handed to checkWallet.
    val walletEntity = fragment.web3ViewModel.walletDao.findWalletByIdSuspend(fragment.token.walletId)?.let { toWalletItem(it) }
    if (fragment.checkWallet(walletEntity)) return

    val activity = fragment.requireActivity()
    val callback =
        object : RecoveryReminderCallback {
            override fun onProceed() {
                val root = fragment.requireView()
                val args = Bundle()
                // The address is added only when non-null, while web3_token is always set.
                fragment.address?.let {
                    args.putString("address", it)
                }
                args.putParcelable("web3_token", fragment.token)
                navigateTo(
                    root,
                    R.id.action_global_transfer,
                    args,
                )
            }

            override fun onDismiss() {
                // Ignore
            }
        }
    // A true result means the reminder is showing, so the direct navigation below is skipped and
    // onProceed decides.
    if (SheetAndFlagHelper.showRecoveryReminderWithCallback(activity, callback)) return

    // Builds the same bundle as onProceed; keep the two in step when changing the arguments.
    val root = fragment.requireView()
    val args = Bundle()
    fragment.address?.let {
        args.putString("address", it)
    }
    args.putParcelable("web3_token", fragment.token)
    navigateTo(
        root,
        R.id.action_global_transfer,
        args,
    )
}
