/*
 * Looks up the requested favorite app; if it exists, logs a tracking event and opens its home
 * page.
 */
package unnamed

import one.mixin.android.ui.web.WebActivity
import one.mixin.android.vo.App

internal suspend fun FavoriteRequest.favoriteOpenAction(vm: ViewModelState) {
    val fragment = vm.viewModel()
    // The cast throws if the request is not a FavoriteAppRequest.
    val app = fragment.repository.findApp((this as FavoriteAppRequest).appId()) as App?
    app?.let {
        EventTracker.logEvent("more_explore_favorite", it.trackingLabel())
        WebActivity.show(vm.S0(), it.homeUri(), null, it)
    }
}
