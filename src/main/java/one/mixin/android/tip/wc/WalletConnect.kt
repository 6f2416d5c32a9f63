package one.mixin.android.tip.wc

/**
 * The app's wallet-connection side. The sheets branch on what kind of request they show and on
 * which protocol brought it: the wallet-connection v2 SDK or the app's own TIP signing.
 */
abstract class WalletConnect {
    enum class RequestType { Connect, SessionProposal, SessionRequest, Pay, Pending }

    enum class Version { V2, TIP }

    companion object {
        /** Whether the wallet-connection SDK runs in this process (its wallet client is set up). */
        fun isEnabled(): Boolean = com.valtatix.walletkit.client.WalletKit.isInitialized()

        /** Whether the link is the SDK's pairing URI (`wc:{topic}@2?...&symKey=...`). */
        fun isWalletConnectUri(uri: String): Boolean =
            runCatching { com.valtatix.android.internal.common.model.Pairing.fromUri(uri) }.isSuccess
    }
}
