@file:Suppress("UNCHECKED_CAST")

package com.valtatix.sign.client

import com.valtatix.android.CoreProtocol
import com.valtatix.android.internal.common.JsonRpcResponse
import com.valtatix.sign.engine.domain.SignEngine
import com.valtatix.sign.engine.model.EngineDO
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/**
 * The sign client, on a core client's relay: as a dApp it proposes a session on its pairing
 * ([connect]), sends requests on it and hears the wallet's answers ([SignInterface.DappDelegate]);
 * as a wallet it approves or rejects proposals and answers requests (no delegate here hears a wallet's proposals: the
 * app's wallet side is WalletKit, on its own engine);
 * either side pings, emits, extends, updates and ends a session. Each call's success hands its params
 * back ([SignProtocolActionInvoker]), each failure goes to onError ([SignProtocolErrorHandler]).
 */
object SignProtocol {
    private lateinit var core: CoreProtocol
    private lateinit var signEngine: SignEngine
    private var dappDelegate: SignInterface.DappDelegate? = null

    fun initialize(init: Sign.Params.Init, onSuccess: () -> Unit = {}, onError: (Sign.Model.Error) -> Unit) {
        try {
            core = init.core
            signEngine = SignEngine(core.jsonRpcInteractor, core.keyManagementRepository, com.valtatix.sign.storage.sequence.SessionStorageRepository(), core.selfMetaData, core.scope)
            signEngine.setup()
            core.scope.launch(start = CoroutineStart.UNDISPATCHED) { signEngine.engineEvent.collect { dispatch(it) } }
        } catch (e: Exception) {
            return onError(Sign.Model.Error(e))
        }
        onSuccess()
    }

    fun setDappDelegate(delegate: SignInterface.DappDelegate) {
        dappDelegate = delegate
    }

    /** Proposes a session on the dApp's pairing (subscribed here); the wallet that pairs with its URI gets the proposal. */
    fun connect(connect: Sign.Params.Connect, onSuccess: (Sign.Params.Connect) -> Unit = {}, onError: (Sign.Model.Error) -> Unit) = Calls.connect(connect, onSuccess, onError)

    fun approveSession(approve: Sign.Params.Approve, onSuccess: (Sign.Params.Approve) -> Unit = {}, onError: (Sign.Model.Error) -> Unit) = Calls.approveSession(approve, onSuccess, onError)

    fun rejectSession(reject: Sign.Params.Reject, onSuccess: (Sign.Params.Reject) -> Unit = {}, onError: (Sign.Model.Error) -> Unit) = Calls.rejectSession(reject, onSuccess, onError)

    /** Sends a request to the session's wallet; its answer reaches the dApp's delegate. */
    fun request(request: Sign.Params.Request, onSuccess: (Sign.Model.SentRequest) -> Unit = {}, onError: (Sign.Model.Error) -> Unit) = Calls.request(request, onSuccess, onError)

    /** A result answers the request; a null result answers it with the user-rejected error. */
    fun respond(response: Sign.Params.Response, onSuccess: (Sign.Params.Response) -> Unit = {}, onError: (Sign.Model.Error) -> Unit) = Calls.respond(response, onSuccess, onError)

    fun approveAuthenticate(approve: Sign.Params.ApproveAuthenticate, onSuccess: (Sign.Params.ApproveAuthenticate) -> Unit = {}, onError: (Sign.Model.Error) -> Unit) = Calls.approveAuthenticate(approve, onSuccess, onError)

    /** The session's controller (the wallet) changes what it approves; the peer keeps the new namespaces. */
    fun update(update: Sign.Params.Update, onSuccess: (Sign.Params.Update) -> Unit = {}, onError: (Sign.Model.Error) -> Unit) = Calls.update(update, onSuccess, onError)

    fun extend(extend: Sign.Params.Extend, onSuccess: (Sign.Params.Extend) -> Unit = {}, onError: (Sign.Model.Error) -> Unit) = Calls.extend(extend, onSuccess, onError)

    fun emit(emit: Sign.Params.Emit, onSuccess: (Sign.Params.Emit) -> Unit = {}, onError: (Sign.Model.Error) -> Unit) = Calls.emit(emit, onSuccess, onError)

    /** Pings the session's peer: the listener gets the topic once the peer answers, or the failure. */
    fun ping(ping: Sign.Params.Ping, listener: Sign.Listeners.SessionPing) = Calls.ping(ping, listener)

    fun disconnect(disconnect: Sign.Params.Disconnect, onSuccess: (Sign.Params.Disconnect) -> Unit = {}, onError: (Sign.Model.Error) -> Unit) = Calls.disconnect(disconnect, onSuccess, onError)

    /** Opens a push's payload: a peer's request sealed on one of the sessions. */
    fun decryptMessage(params: Sign.Params.DecryptMessage, onSuccess: (Sign.Model.Message) -> Unit, onError: (Sign.Model.Error) -> Unit) {
        signEngine.decryptMessage(params.topic, params.encryptedMessage, SignProtocolErrorHandler(onSuccess, 6) as (Sign.Model.Message) -> Unit) {
            SignProtocolErrorHandler(onError, 7).invoke(it.throwable)
        }
    }

    /**
     * The calls' bodies. They are kept out of the calls' own names: the compiled names of coroutines
     * launched there (SignProtocol$connect$1...) are the result handlers' names.
     */
    private object Calls {
        fun connect(connect: Sign.Params.Connect, onSuccess: (Sign.Params.Connect) -> Unit, onError: (Sign.Model.Error) -> Unit) {
            core.scope.launch {
                val pairing = try {
                    core.pairingEngine.pair(connect.pairingUri)
                } catch (e: Exception) {
                    SignProtocolErrorHandler(onError, 4).invoke(e)
                    return@launch
                }
                signEngine.proposeSessionUseCase.proposeSession(connect.namespaces, connect.optionalNamespaces, pairing,
                    SignProtocolActionInvoker(onSuccess, connect, 2) as () -> Unit, SignProtocolErrorHandler(onError, 4) as (Throwable) -> Unit)
            }
        }

        fun approveSession(approve: Sign.Params.Approve, onSuccess: (Sign.Params.Approve) -> Unit, onError: (Sign.Model.Error) -> Unit) {
            core.scope.launch {
                signEngine.approveSessionUseCase.approve(approve.proposerPublicKey, approve.namespaces,
                    SignProtocolActionInvoker(onSuccess, approve, 1) as () -> Unit, SignProtocolErrorHandler(onError, 1) as (Throwable) -> Unit)
            }
        }

        fun rejectSession(reject: Sign.Params.Reject, onSuccess: (Sign.Params.Reject) -> Unit, onError: (Sign.Model.Error) -> Unit) {
            core.scope.launch {
                signEngine.rejectSessionUseCase.reject(reject.proposerPublicKey, reject.reason,
                    SignProtocolActionInvoker(onSuccess, reject, 8) as () -> Unit, SignProtocolErrorHandler(onError, 12) as (Throwable) -> Unit)
            }
        }

        fun request(request: Sign.Params.Request, onSuccess: (Sign.Model.SentRequest) -> Unit, onError: (Sign.Model.Error) -> Unit) {
            core.scope.launch {
                signEngine.sessionRequestUseCase.sessionRequest(request.sessionTopic, request.method, request.params, request.chainId,
                    { id -> onSuccess(Sign.Model.SentRequest(id, request.sessionTopic, request.method, request.params, request.chainId)) },
                    SignProtocolErrorHandler(onError, 13) as (Throwable) -> Unit)
            }
        }

        fun respond(response: Sign.Params.Response, onSuccess: (Sign.Params.Response) -> Unit, onError: (Sign.Model.Error) -> Unit) {
            val answer = if (response.result != null) {
                JsonRpcResponse.JsonRpcResult(response.id, response.result)
            } else {
                JsonRpcResponse.JsonRpcError(response.id, JsonRpcResponse.Error(USER_REJECTED, "User rejected."))
            }
            core.scope.launch {
                signEngine.respondSessionRequestUseCase.respondSessionRequest(response.sessionTopic, answer,
                    SignProtocolActionInvoker(onSuccess, response, 9) as () -> Unit, SignProtocolErrorHandler(onError, 14) as (Throwable) -> Unit)
            }
        }

        fun approveAuthenticate(approve: Sign.Params.ApproveAuthenticate, onSuccess: (Sign.Params.ApproveAuthenticate) -> Unit, onError: (Sign.Model.Error) -> Unit) {
            core.scope.launch {
                signEngine.approveSessionAuthenticateUseCase.approveSessionAuthenticate(approve.id, approve.cacaos,
                    SignProtocolActionInvoker(onSuccess, approve, 0) as () -> Unit, SignProtocolErrorHandler(onError, 0) as (Throwable) -> Unit)
            }
        }

        fun update(update: Sign.Params.Update, onSuccess: (Sign.Params.Update) -> Unit, onError: (Sign.Model.Error) -> Unit) {
            core.scope.launch {
                signEngine.sessionUpdateUseCase.sessionUpdate(update.sessionTopic, update.namespaces,
                    SignProtocolActionInvoker(onSuccess, update, 10) as () -> Unit, SignProtocolErrorHandler(onError, 15) as (Throwable) -> Unit)
            }
        }

        fun extend(extend: Sign.Params.Extend, onSuccess: (Sign.Params.Extend) -> Unit, onError: (Sign.Model.Error) -> Unit) {
            core.scope.launch {
                signEngine.extendSessionUseCase.extend(extend.topic,
                    SignProtocolActionInvoker(onSuccess, extend, 6) as () -> Unit, SignProtocolErrorHandler(onError, 10) as (Throwable) -> Unit)
            }
        }

        fun emit(emit: Sign.Params.Emit, onSuccess: (Sign.Params.Emit) -> Unit, onError: (Sign.Model.Error) -> Unit) {
            core.scope.launch {
                signEngine.emitEventUseCase.emit(emit.topic, emit.name, emit.data, emit.chainId,
                    SignProtocolActionInvoker(onSuccess, emit, 5) as () -> Unit, SignProtocolErrorHandler(onError, 9) as (Throwable) -> Unit)
            }
        }

        fun ping(ping: Sign.Params.Ping, listener: Sign.Listeners.SessionPing) {
            core.scope.launch {
                signEngine.pingUseCase.ping(ping.topic, SessionPingCallback(listener, 0) as (String) -> Unit, SessionPingCallback(listener, 1) as (Throwable) -> Unit)
            }
        }

        fun disconnect(disconnect: Sign.Params.Disconnect, onSuccess: (Sign.Params.Disconnect) -> Unit, onError: (Sign.Model.Error) -> Unit) {
            core.scope.launch {
                signEngine.disconnectSessionUseCase.disconnect(disconnect.sessionTopic,
                    SignProtocolActionInvoker(onSuccess, disconnect, 4) as () -> Unit, SignProtocolErrorHandler(onError, 8) as (Throwable) -> Unit)
            }
        }
    }

    private fun dispatch(event: EngineDO) {
        when (event) {
            is EngineDO.SessionApproved -> dappDelegate?.onSessionApproved(Sign.Model.ApprovedSession(event.topic.value, event.peerMetaData, event.namespaces))
            is EngineDO.SessionRejected -> dappDelegate?.onSessionRejected(Sign.Model.RejectedSession(event.pairingTopic, event.reason))
            is EngineDO.SessionRequestResponse -> dappDelegate?.onSessionRequestResponse(
                Sign.Model.SessionRequestResponse(
                    event.topic.value, event.chainId, event.method, event.id,
                    if (event.error == null) core.jsonRpcInteractor.toJson(event.result) else null,
                    (event.error?.get("code") as Number?)?.toInt(), event.error?.get("message") as String?,
                ),
            )
            is EngineDO.DeletedSession -> dappDelegate?.onSessionDelete(Sign.Model.DeletedSession(event.topic.value, event.reason))
            is EngineDO.Error -> dappDelegate?.onError(Sign.Model.Error(event.throwable))
            // Proposals and requests to a wallet (the app's wallet side is WalletKit's), the settlement's answer, sign-ins and a
            // peer's events, extensions and updates are not told to the dApp's delegate.
            else -> Unit
        }
    }

    private const val USER_REJECTED = 5000
}
