/*
 * Opens the perps screen for an asset chosen in wallet search, looking up its token on the IO
 * dispatcher and passing the tag "wallet_search".
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import one.mixin.android.ui.home.web3.trade.perps.PerpsActivity
import one.mixin.android.ui.wallet.WalletSearchFragment

internal suspend fun openWalletSearch(request: WalletSearchRequest, fragment: WalletSearchFragment) {
    // Any request other than an asset request throws ClassCastException to the caller.
    val asset = (request as AssetSearchRequest).asset
    val viewModel = fragment.viewModel()
    val assetId = asset.assetId()
    // A null token here means the search result's fields are used below.
    val tokenDetail = withContext(Dispatchers.IO) {
        viewModel.findToken(assetId)
    }
    // Prefer the freshly loaded token details, falling back to the search result's own data.
    PerpsActivity.token(
        fragment.requireContext(),
        asset.assetId(),
        tokenDetail?.symbol() ?: asset.symbol().orEmpty(),
        tokenDetail?.symbol() ?: asset.symbol().orEmpty(),
        tokenDetail?.iconUrl() ?: asset.iconUrl().orEmpty(),
        "wallet_search",
    )
}
