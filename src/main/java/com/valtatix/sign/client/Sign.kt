package com.valtatix.sign.client

/**
 * The sign client's public types: the models its callbacks and delegates hand out, the
 * parameters of its calls and the listeners they answer.
 */
object Sign {
    sealed interface Model {
        /** A failed sign call; the cause is kept as is. */
        data class Error(val throwable: Throwable) : Model

        /** A message decrypted from a push notification (the core's decrypted message, read by the sign engine). */
        interface Message : Model, com.valtatix.android.Core.Model.Message {
            /** A dApp's request on a session: its id, method and params as JSON text. */
            data class SessionRequest(
                val topic: String,
                val chainId: String?,
                val peerMetaData: com.valtatix.android.Core.Model.AppMetaData?,
                val id: Long,
                val method: String,
                val params: String,
            ) : Message
        }

        /** Whether the relay connection is up. */
        data class ConnectionState(val isAvailable: Boolean) : Model

        /** A request this client sent on a session. */
        data class SentRequest(val requestId: Long, val sessionTopic: String, val method: String, val params: String, val chainId: String) : Model

        /** The wallet settled the session the dApp proposed: its topic, the wallet and what it approved. */
        data class ApprovedSession(val topic: String, val metaData: com.valtatix.android.Core.Model.AppMetaData, val namespaces: Map<String, Any?>) : Model

        /** The wallet refused the dApp's proposal sent on the pairing [pairingTopic]. */
        data class RejectedSession(val pairingTopic: String, val reason: String) : Model

        /** The peer answered a request this client sent: [result] is the JSON text of its result, or null with the error's [errorCode] and [errorMessage]. */
        data class SessionRequestResponse(val topic: String, val chainId: String, val method: String, val id: Long, val result: String?, val errorCode: Int?, val errorMessage: String?) : Model

        /** The peer ended a session. */
        data class DeletedSession(val topic: String, val reason: String) : Model
    }

    sealed interface Params {
        data class Init(val core: com.valtatix.android.CoreProtocol) : Params

        /** Propose a session on a pairing the dApp holds ([pairingUri], its `wc:` URI, which the wallet pairs with). */
        data class Connect(val namespaces: Map<String, Any?>, val optionalNamespaces: Map<String, Any?>, val pairingUri: String) : Params

        data class ConnectParams(val pairingTopic: String?) : Params

        data class Approve(val proposerPublicKey: String, val namespaces: Map<String, Any?>) : Params

        data class Reject(val proposerPublicKey: String, val reason: String) : Params

        data class ApproveAuthenticate(val id: Long, val cacaos: List<Map<String, Any?>>) : Params

        data class RejectAuthenticate(val id: Long, val reason: String) : Params

        data class Update(val sessionTopic: String, val namespaces: Map<String, Any?>) : Params

        data class Emit(val topic: String, val chainId: String, val name: String, val data: String) : Params

        data class Extend(val topic: String) : Params

        data class Response(val sessionTopic: String, val id: Long, val result: String?) : Params

        data class Disconnect(val sessionTopic: String) : Params

        /** A request to the wallet of a session: [params] as JSON text. */
        data class Request(val sessionTopic: String, val method: String, val params: String, val chainId: String) : Params

        data class Ping(val topic: String) : Params

        data class DecryptMessage(val topic: String, val encryptedMessage: String) : Params
    }

    interface Listeners {
        /** Answers a session ping: the pinged topic on success, the failure otherwise. */
        interface SessionPing : Listeners {
            fun onSuccess(topic: String)

            fun onError(error: Throwable)
        }
    }
}
