/*
 * Sets the wallet title from the wallet found by id, falling back to a fixed string when the
 * wallet is missing or its name is blank.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import one.mixin.android.ui.wallet.WalletSetupHost
import one.mixin.android.widget.TitleTailLayout

suspend fun walletTitle(scope: CoroutineScope, fragment: WalletSetupHost, args: WalletArgs) {
    val viewModel = fragment.viewModel
    // Args other than WalletArgs.ById throw ClassCastException here.
    val wallet = (args as WalletArgs.ById).walletId
    val web3Wallet = viewModel.repository.findWallet(wallet)
    if (web3Wallet != null) {
        fragment.binding.walletTitle.text = web3Wallet.name.takeIf { it.isNotBlank() }
            ?: fragment.getString(2132017371)
        // Only the found-wallet path asks the title layout to lay out again.
        val layout = fragment.binding.titleLayout as TitleTailLayout
        layout.requestLayout()
    } else {
        fragment.binding.walletTitle.setText(2132017371)
    }
}
