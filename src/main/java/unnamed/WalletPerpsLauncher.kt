/*
 * Loads the market for the form's id, then opens the perps screen. The loaded market's name and
 * icon come first, then the form's values, then empty strings.
 */
package unnamed

import one.mixin.android.ui.home.web3.trade.perps.PerpsActivity
import one.mixin.android.ui.wallet.WalletHomeFragment

class WalletPerpsLauncher(
    private val fragment: WalletHomeFragment,
    private val params: FormState,
) {

    suspend fun run() {
        val token = fragment.perpsModel.value.loadMarket(params.id())
        // Stops without opening anything when fragment.E() gives null, even after the market has
        // loaded.
        val activity = fragment.E() ?: return
        PerpsActivity.show(
            activity,
            params.id(),
            token?.name() ?: params.name() ?: "",
            token?.name() ?: params.name() ?: "",
            token?.iconUrl() ?: params.iconUrl() ?: "",
            from = "wallet_home",
        )
    }
}
