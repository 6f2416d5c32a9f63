package com.valtatix.walletkit.client

/**
 * The wallet kit's public types: the models its callbacks hand out and the parameters of the
 * calls a wallet makes (pair, approve/reject/update/extend/disconnect a session, emit an event,
 * answer a request, approve/reject a sign-in).
 */
object Wallet {
    sealed interface Model {
        /** A failed wallet call; the cause is kept as is. */
        data class Error(val throwable: Throwable) : Model

        /** A request a dApp sent on a session, with its JSON-RPC method and params. */
        data class SessionRequest(
            val topic: String,
            val chainId: String?,
            val id: Long,
            val method: String,
            val params: String,
        ) : Model

        /** One JSON-RPC action of a pay request: its method and its params as JSON text. */
        data class WalletRpcAction(val method: String, val params: String) : Model

        /** The payment options a pay request offers. */
        data class PaymentOptionsResponse(val options: List<String>) : Model
    }

    sealed interface Params {
        data class Pair(val uri: String) : Params

        data class SessionApprove(val proposerPublicKey: String) : Params

        data class SessionReject(val proposerPublicKey: String, val reason: String) : Params

        data class SessionUpdate(val sessionTopic: String) : Params

        data class SessionExtend(val topic: String) : Params

        data class SessionEmit(val topic: String, val chainId: String) : Params

        data class SessionDisconnect(val sessionTopic: String) : Params

        data class SessionRequestResponse(val sessionTopic: String, val id: Long, val result: String?) : Params

        data class ApproveSessionAuthenticate(val id: Long) : Params

        data class RejectSessionAuthenticate(val id: Long, val reason: String) : Params
    }
}
