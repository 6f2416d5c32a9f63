package one.mixin.android.tip.wc

/**
 * The app's wallet-connection side. The sheets branch on what kind of request they show and on
 * which protocol brought it: the wallet-connection v2 SDK or the app's own TIP signing.
 */
abstract class WalletConnect {
    enum class RequestType { Connect, SessionProposal, SessionRequest, Pay, Pending }

    enum class Version { V2, TIP }
}
