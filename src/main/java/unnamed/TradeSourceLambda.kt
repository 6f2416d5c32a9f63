/*
 * Suspend call fetching stock tokens from the trade view model's service, requesting the mixin or
 * web3 source as the fragment reports.
 */
package unnamed

import one.mixin.android.ui.home.web3.trade.TradeFragment

class TradeSourceLambda(val fragment: TradeFragment) {
    suspend operator fun invoke(): Any? = fragment.tradeViewModel().repository.service.fetchTokens(if (fragment.isMixinSource()) "mixin" else "web3", "7.2.1", "stock")
}
