/*
 * Fetches details for a display id through the fragment's view-model repository, then shows the
 * result in the compose view or hides the view when no details came back.
 */
package unnamed

import android.view.View
import one.mixin.android.ui.wallet.MarketDetailsFragment

suspend fun loadMarketDetailsCoroutine(
    fragment: MarketDetailsFragment,
    displayId: String?,
) {
    val lazyViewModel = fragment.viewModelLazy
    val repo = lazyViewModel.value as TokenRepository
    val details = repo.api.fetchDetails(displayId)

    val loaded = details
    // Drops the result when fragment.X() is false or the fragment has since switched to another
    // id, so stale details are never shown.
    if (!fragment.X() || fragment.currentId != displayId) {
        return
    } else {
        if (loaded == null) {
            fragment.binding.composeView.visibility = View.GONE
        } else {
            fragment.binding.composeView.visibility = View.VISIBLE
            val current = fragment.binding.composeView
            val badge = BadgeContent(fragment, loaded, 0)
            val renderer = ComposableContent(1986118539, true, badge)
            current.setContent(renderer)
        }
    }
}
