package one.mixin.android.tip.wc

import java.io.Serializable

/**
 * A wallet-connection request for the app to show: which protocol brought it, what kind it is, and
 * the key it is kept under (a proposal's proposer key, a session request's topic and id). Home opens WalletConnectActivity with it
 * under "args_wc_event".
 */
class WalletConnectEvent(
    val version: WalletConnect.Version,
    val requestType: WalletConnect.RequestType,
    val topic: String?,
) : Serializable
