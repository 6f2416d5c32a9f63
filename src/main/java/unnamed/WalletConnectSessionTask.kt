/*
 * Builds the peer description for a WalletConnect session proposal. It then shows the sheet, with
 * reject and approve handlers bound to this request id.
 */
package unnamed

import one.mixin.android.tip.wc.PeerHolder
import one.mixin.android.tip.wc.WalletConnect

class WalletConnectSessionTask(
    private val fragment: SignBridge,
    private val requestId: String,
    private val sessionTopic: String,
) {
    suspend fun run() {
        val chainId = ChainConfig.currentChainId
        // The current app's metadata is used when there is one. Otherwise the peer falls back to
        // the web view's URL (or the initial URL) and title, with an empty description and icon.
        PeerHolder.currentPeer = fragment.currentApp?.let { app ->
            PeerUi(app.homeUri, app.name, app.description, app.iconUrl, chainId)
        } ?: PeerUi(fragment.webView.url ?: fragment.initialUrl(), fragment.webView.title ?: "", "", "", chainId)

        fragment.tip.showWalletConnectSheet(
            activity = fragment.requireActivity(),
            type =
                WalletConnect.RequestType.SessionProposal,
            version = WalletConnect.Version.TIP,
            id = null,
            reject = { reject(fragment, requestId) },
            approve = { approveSession(sessionTopic, fragment, requestId) },
        )
    }
}
