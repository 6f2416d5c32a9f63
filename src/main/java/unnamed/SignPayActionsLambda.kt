/*
 * Signs every WalletConnect pay action with the given private key and then submits all signatures
 * together for the topic and chain. Each method is matched against h0c constants: two produce
 * typed-message signatures, one a personal-message signature and one a plain message signature.
 * Any other method throws before anything is submitted.
 */
package unnamed

import com.valtatix.walletkit.client.Wallet
import one.mixin.android.tip.wc.WalletConnect
import one.mixin.android.tip.wc.WalletConnectHolder
import one.mixin.android.tip.wc.internal.WCEthereumSignMessage

class SignPayActionsLambda(
    private val actions: List<Wallet.Model.WalletRpcAction>,
    private val topic: String,
    private val chainId: String,
    private val privateKey: ByteArray,
) {
    suspend operator fun invoke() {
        val signedTransactions = actions.map<Wallet.Model.WalletRpcAction, String> { action ->
            val params = umo.g(action.params).a()
            when (action.method) {
                // The typed and plain messages put params element 1 second in the list; the
                // personal message puts element 0 first.
                h0c.i.a.a(), h0c.h.a.a() -> WalletConnect.signMessage(
                    privateKey,
                    WCEthereumSignMessage(
                        listOf("", params.j(1).i()),
                        WCEthereumSignMessage.WCSignType.TYPED_MESSAGE
                    ),
                    false
                )
                h0c.d.a.a() -> WalletConnect.signMessage(
                    privateKey,
                    WCEthereumSignMessage(
                        listOf(params.j(0).i(), ""),
                        WCEthereumSignMessage.WCSignType.PERSONAL_MESSAGE
                    ),
                    false
                )
                h0c.f.a.a() -> WalletConnect.signMessage(
                    privateKey,
                    WCEthereumSignMessage(
                        listOf("", params.j(1).i()),
                        WCEthereumSignMessage.WCSignType.MESSAGE
                    ),
                    false
                )
                else -> throw IllegalArgumentException("Unsupported pay action method: " + action.method)
            }
        }
        // The signatures keep the order of actions.
        WalletConnectHolder.submitSignedActions(topic, chainId, signedTransactions)
    }
}
