/*
 * Runs as a suspend function object, so the market lookup happens inside whatever coroutine
 * invokes it, before any navigation starts. The market found or built here, the token's asset id
 * and a fixed source tag travel to the next screen in one Bundle.
 */
package unnamed

import android.os.Bundle
import android.view.View
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import one.mixin.android.job.RefreshMarketJob
import one.mixin.android.vo.market.MarketItem
import one.mixin.android.web3.details.Web3TransactionsFragment

// Opens the market page of the fragment's token; without a stored market it schedules a refresh and builds one from the token.
internal class LoadMarketAndNavigate(
  private val fragment: Web3TransactionsFragment,
  private val view: View,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val viewModel = fragment.web3ViewModel()
    var market: MarketItem? = viewModel.tokenRepository.marketDao.findMarketByAssetId(fragment.token().assetId())
    if (market == null) {
      // The queued job only refreshes the store later; this call still goes on with a market built
      // from the token.
      fragment.jobManager.addJobInBackground(RefreshMarketJob(fragment.token().assetId()))
      val name = fragment.token().name()
      val symbol = fragment.token().symbol()
      val iconUrl = fragment.token().iconUrl()
      val price = fragment.token().price()
      // Market value is price times supply in exact decimals: price "2" and supply "1000" give
      // "2000", and any value BigDecimal cannot parse, or any other failure, gives "0".
      val totalValue: String = runCatching {
        BigDecimal(fragment.token().price()).multiply(BigDecimal(fragment.token().supply())).toPlainString()
      }.getOrNull() ?: "0"
      val supply = fragment.token().supply()
      val assetIds = listOf(fragment.token().assetId())
      // Fields the token cannot supply are left as empty strings; only name, symbol, icon, price,
      // total value, supply and the asset id list carry data.
      market = MarketItem("", name, symbol, iconUrl, price, "", "", "", "", "", totalValue, "", supply, "", "", "", "", "", "", "", "",
        "", "", "", "", "", assetIds, "", "", null)
    }

    val bundle = Bundle()
    bundle.putParcelable("args_market", market)
    bundle.putString("args_asset_id", fragment.token().assetId())
    bundle.putString("args_market_source", "token_detail")
    NavigationExtensions.navigate(view, 2131361899, bundle)
  }
}
