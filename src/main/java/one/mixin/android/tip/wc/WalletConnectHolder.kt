package one.mixin.android.tip.wc

import com.valtatix.walletkit.client.Wallet
import com.valtatix.walletkit.client.WalletKit
import java.util.concurrent.ConcurrentHashMap
import unnamed.RxBus

/**
 * The app's side of the wallet-connection SDK (its log lines say "WalletConnectV2"): pairs the
 * `wc:` links home receives, keeps the dApps' proposals (under the proposer's key) and their
 * sessions' requests (under the session's topic and the request's id, as several can wait on one
 * session and two dApps' requests can share an id) and publishes each
 * as a [WalletConnectEvent] on the app's bus, and answers them through WalletKit.
 */
object WalletConnectHolder {
    private val proposals = ConcurrentHashMap<String, Wallet.Model.SessionProposal>()
    private val requests = ConcurrentHashMap<String, Wallet.Model.SessionRequest>()

    private val delegate = object : WalletKit.WalletDelegate {
        override fun onSessionProposal(sessionProposal: Wallet.Model.SessionProposal) {
            proposals[sessionProposal.proposerPublicKey] = sessionProposal
            RxBus.publish(WalletConnectEvent(WalletConnect.Version.V2, WalletConnect.RequestType.SessionProposal, sessionProposal.proposerPublicKey))
        }

        override fun onSessionRequest(sessionRequest: Wallet.Model.SessionRequest) {
            val key = "${sessionRequest.topic}:${sessionRequest.request.id}"
            requests[key] = sessionRequest
            RxBus.publish(WalletConnectEvent(WalletConnect.Version.V2, WalletConnect.RequestType.SessionRequest, key))
        }

        override fun onError(error: Wallet.Model.Error) {
            android.util.Log.d("WalletConnect", "WalletConnectV2 onError: " + error)
        }
    }

    /** Pairs with the dApp of a `wc:` link; its proposal then comes to the delegate. */
    fun pair(uri: String) {
        WalletKit.setWalletDelegate(delegate)
        WalletKit.pair(Wallet.Params.Pair(uri), { android.util.Log.d("WalletConnect", "WalletConnectV2 pair success") }) {
            android.util.Log.d("WalletConnect", "WalletConnectV2 pair, error: " + it)
        }
    }

    fun getSessionProposal(topic: String): Wallet.Model.SessionProposal? = proposals[topic]

    fun rejectSession(topic: String) {
        proposals.remove(topic) ?: return
        WalletKit.rejectSession(Wallet.Params.SessionReject(topic, "User rejected")) {
            android.util.Log.d("WalletConnect", "WalletConnectV2 rejectSession error: " + it)
        }
    }

    fun getSessionRequest(key: String): Wallet.Model.SessionRequest? = requests[key]

    /** Answers the request with the user-rejected error. */
    fun rejectSessionRequest(request: Wallet.Model.SessionRequest) {
        // Once: a request already answered (a second tap on its cancel) is not answered again.
        if (!requests.remove("${request.topic}:${request.request.id}", request)) return
        WalletKit.respondSessionRequest(Wallet.Params.SessionRequestResponse(request.topic, request.request.id, null)) {
            android.util.Log.d("WalletConnect", "WalletConnectV2 rejectSessionRequest error: " + it)
        }
    }
}
