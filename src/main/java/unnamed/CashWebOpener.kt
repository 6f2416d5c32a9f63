package unnamed

import one.mixin.android.ui.address.TransferDestinationInputFragment
import one.mixin.android.ui.web.WebActivity

class CashWebOpener(
    private val fragment: TransferDestinationInputFragment,
) {
    suspend fun open() {
        val app = fragment.getRepository().appRepository.findAppById("00000000-0000-0000-0000-000000000000")
        // Falls back to the default page when the app has no usable home URL
        val url = app?.getHomeUrl()?.takeIf { !it.isNullOrBlank() } ?: "https://wallet.example"
        // The app is passed to the launcher even when the lookup found nothing.
        WebActivity.show(fragment.requireContext(), url, null, app)
    }
}
