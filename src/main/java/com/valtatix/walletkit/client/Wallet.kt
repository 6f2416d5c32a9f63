package com.valtatix.walletkit.client

import com.valtatix.android.Core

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
            val peerMetaData: Core.Model.AppMetaData?,
            val request: JSONRPCRequest,
        ) : Model {
            /** The request itself: its id (the answer names it), method and params as JSON text. */
            data class JSONRPCRequest(val id: Long, val method: String, val params: String)
        }

        /** One JSON-RPC action of a pay request: its method and its params as JSON text. */
        data class WalletRpcAction(val method: String, val params: String) : Model

        /** A dApp's session proposal: who it is and which chains, methods and events it asks for. */
        data class SessionProposal(
            val pairingTopic: String,
            val name: String,
            val description: String,
            val url: String,
            val icons: List<String>,
            val requiredNamespaces: Map<String, Any?>,
            val optionalNamespaces: Map<String, Any?>,
            val proposerPublicKey: String,
        ) : Model

        /** The dApp's answer to the settlement of an approved session. */
        sealed interface SettledSessionResponse : Model {
            data class Result(val sessionTopic: String) : SettledSessionResponse

            data class Error(val errorMessage: String) : SettledSessionResponse
        }

        /** The peer ended a session. */
        data class SessionDelete(val topic: String, val reason: String) : Model

        /** A settled session: its topic, the pairing it came from, the peer and its expiry (seconds). */
        data class Session(val topic: String, val pairingTopic: String, val metaData: Core.Model.AppMetaData?, val expiry: Long) : Model

        /** What the wallet approves in one namespace (e.g. "eip155"): chains, accounts, methods, events. */
        sealed interface Namespace : Model {
            data class Session(
                val chains: List<String>,
                val accounts: List<String>,
                val methods: List<String>,
                val events: List<String>,
            ) : Namespace
        }

        /** An event of a session's chain the wallet emits to the dApp (e.g. accountsChanged). */
        data class SessionEvent(val name: String, val data: String) : Model

        /** A dApp's sign-in request: its id (the answer names it), the requester, the payload as JSON and its origin's check. */
        data class SessionAuthenticate(
            val id: Long,
            val pairingTopic: String,
            val participant: Core.Model.AppMetaData,
            val payloadParams: String,
            val verifyContext: com.valtatix.android.verify.model.VerifyContext,
        ) : Model

        /** A message decrypted from a push notification. */
        interface Message : Model {
            /** A dApp's request on a session that came by push. */
            data class SessionRequest(
                val topic: String,
                val chainId: String?,
                val peerMetaData: Core.Model.AppMetaData?,
                val request: Model.SessionRequest.JSONRPCRequest,
            ) : Message
        }

        /** The payment options a pay request offers. */
        data class PaymentOptionsResponse(val options: List<String>) : Model
    }

    sealed interface Params {
        /** Starts the wallet client on an initialised core client. */
        data class Init(val core: com.valtatix.android.CoreProtocol) : Params

        data class Pair(val uri: String) : Params

        data class SessionApprove(
            val proposerPublicKey: String,
            val namespaces: Map<String, Model.Namespace.Session> = emptyMap(),
        ) : Params

        data class SessionReject(val proposerPublicKey: String, val reason: String) : Params

        data class SessionUpdate(val sessionTopic: String, val namespaces: Map<String, Model.Namespace.Session> = emptyMap()) : Params

        data class SessionExtend(val topic: String) : Params

        data class SessionEmit(val topic: String, val chainId: String, val event: Model.SessionEvent = Model.SessionEvent("", "")) : Params

        data class SessionDisconnect(val sessionTopic: String) : Params

        data class SessionRequestResponse(val sessionTopic: String, val id: Long, val result: String?) : Params

        /** A push's payload: the message sealed on the topic. */
        data class DecryptMessage(val topic: String, val encryptedMessage: String) : Params

        /** The answer to sign-in [id]: the cacaos (CAIP-122 header, payload with the issuer `did:pkh:<account>`, signature) the wallet signed. */
        data class ApproveSessionAuthenticate(val id: Long, val cacaos: List<Map<String, Any?>>) : Params

        data class RejectSessionAuthenticate(val id: Long, val reason: String) : Params
    }
}
