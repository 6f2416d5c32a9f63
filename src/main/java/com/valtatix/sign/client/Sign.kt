package com.valtatix.sign.client

/**
 * The sign client's public types: the models its callbacks and delegates hand out, the
 * parameters of its calls and the listeners they answer.
 */
object Sign {
    sealed interface Model {
        /** A failed sign call; the cause is kept as is. */
        data class Error(val throwable: Throwable) : Model

        /** A message decrypted from a push notification. */
        interface Message : Model {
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
    }

    sealed interface Params {
        data class Connect(val pairingTopic: String?) : Params

        data class ConnectParams(val pairingTopic: String?) : Params

        data class Approve(val proposerPublicKey: String) : Params

        data class Reject(val proposerPublicKey: String, val reason: String) : Params

        data class ApproveAuthenticate(val id: Long) : Params

        data class RejectAuthenticate(val id: Long, val reason: String) : Params

        data class Update(val sessionTopic: String) : Params

        data class Emit(val topic: String, val chainId: String) : Params

        data class Extend(val topic: String) : Params

        data class Response(val sessionTopic: String, val id: Long, val result: String?) : Params

        data class Disconnect(val sessionTopic: String) : Params
    }

    interface Listeners {
        /** Answers a session ping: the pinged topic on success, the failure otherwise. */
        interface SessionPing : Listeners {
            fun onSuccess(topic: String)

            fun onError(error: Throwable)
        }
    }
}
