/*
 * Sets the WalletConnect metadata for a session request, then starts a TIP session proposal. When
 * an app is attached, the metadata comes from that app. Otherwise it comes from the web view's
 * current page. Approval uses the given id and url.
 */
package unnamed

import one.mixin.android.tip.wc.WalletConnect
import one.mixin.android.tip.wc.WcStore

suspend fun TipFragment.initRequest(url: String, id: String) {
    val siteChainId = AppConstants.appId
    val currentApp = app
    WcStore.meta =
        if (currentApp != null) {
            WcMeta(
                currentApp.homeUri,
                currentApp.name,
                currentApp.description,
                currentApp.iconUrl,
                siteChainId
            )
        } else {
            // A null page URL falls back to `originalUrl()`, and a null title becomes an empty
            // string; description and icon are left empty.
            val webUrl = webView.url ?: originalUrl()
            val ww = webView.title ?: ""

            WcMeta(webUrl, ww, "", "", siteChainId)
        }

    // The trailing lambda approves the session with the same id and url passed in.
    TipConnector.connect(
        tip,
        requireActivity(),
        WalletConnect.RequestType.SessionProposal,
        WalletConnect.Version.TIP,
        null,
        SessionCallback(this, url, 0)
    ) { approveSession(id, url) }
}
