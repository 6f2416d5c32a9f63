/*
 * Builds a sign engine on the given core client and hands the wallet's calls to it, passing each
 * wallet callback through with its errors wrapped as Wallet.Model.Error. Engine events and the
 * relay's internal errors flow from collectors started in initialize into dispatch and then to the
 * delegate set by setWalletDelegate. initialize must run first, because every other call reads the
 * lateinit core or signEngine, and Kotlin throws UninitializedPropertyAccessException on an unset
 * lateinit. Most calls launch on core.scope and return at once, so their outcome arrives only
 * through the callbacks.
 */
package com.valtatix.walletkit.client

import com.valtatix.android.Core
import com.valtatix.android.CoreProtocol
import com.valtatix.android.internal.common.JsonRpcResponse
import com.valtatix.sign.engine.domain.SignEngine
import com.valtatix.sign.engine.model.EngineDO
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/**
 * The wallet's client: on the core client's pairing and relay, the sign engine's calls (approve or
 * reject a proposal, answer a request) and its events handed to the wallet's [WalletDelegate].
 */
object WalletKit {
    /**
     * onSessionProposal, onSessionRequest and onError must be implemented; the other three have
     * empty defaults, so a wallet that ignores those events needs no code for them.
     */
    interface WalletDelegate {
        fun onSessionProposal(sessionProposal: Wallet.Model.SessionProposal)

        fun onSessionRequest(sessionRequest: Wallet.Model.SessionRequest)

        fun onSessionSettleResponse(settleSessionResponse: Wallet.Model.SettledSessionResponse) {}

        fun onSessionAuthenticate(sessionAuthenticate: Wallet.Model.SessionAuthenticate) {}

        fun onSessionDelete(sessionDelete: Wallet.Model.SessionDelete) {}

        fun onError(error: Wallet.Model.Error)
    }

    /**
     * Both are set only by initialize; isInitialized checks core alone.
     */
    private lateinit var core: CoreProtocol
    private lateinit var signEngine: SignEngine
    /**
     * Until a delegate is set, engine events and internal errors are dropped, not queued.
     */
    private var delegate: WalletDelegate? = null

    /**
     * A failure anywhere in the try (engine construction, setup, launching the collectors) goes to
     * onError, and onSuccess is skipped.
     */
    fun initialize(params: Wallet.Params.Init, onSuccess: () -> Unit = {}, onError: (Wallet.Model.Error) -> Unit) {
        try {
            core = params.core
            signEngine = SignEngine(core.jsonRpcInteractor, core.keyManagementRepository, com.valtatix.sign.storage.sequence.SessionStorageRepository(), core.selfMetaData, core.scope)
            signEngine.setup()
            // UNDISPATCHED runs the collector in the calling thread up to its first suspension, so
            // it is subscribed before initialize returns and an event emitted right after is not
            // missed.
            core.scope.launch(start = CoroutineStart.UNDISPATCHED) { signEngine.engineEvent.collect { dispatch(it) } }
            core.scope.launch(start = CoroutineStart.UNDISPATCHED) {
                // A relay error seen while no delegate is set is lost.
                core.jsonRpcInteractor.internalErrors.collect { delegate?.onError(Wallet.Model.Error(it)) }
            }
        } catch (e: Exception) {
            // onError returns Unit, so this both reports the failure and leaves before onSuccess.
            return onError(Wallet.Model.Error(e))
        }
        onSuccess()
    }

    /** Whether [initialize] has set the client up. */
    fun isInitialized(): Boolean = this::core.isInitialized

    fun setWalletDelegate(delegate: WalletDelegate) {
        this.delegate = delegate
    }

    fun pair(params: Wallet.Params.Pair, onSuccess: (Wallet.Params.Pair) -> Unit = {}, onError: (Wallet.Model.Error) -> Unit) {
        // The core's error is unwrapped and its throwable passed on unchanged.
        core.pair(Core.Params.Pair(params.uri), { onSuccess(params) }, { onError(Wallet.Model.Error(it.throwable)) })
    }

    fun approveSession(params: Wallet.Params.SessionApprove, onSuccess: (Wallet.Params.SessionApprove) -> Unit = {}, onError: (Wallet.Model.Error) -> Unit) {
        // The engine takes plain maps, so each namespace becomes four keyed lists; for example
        // "eip155" to Session(chains=["eip155:1"], …) becomes "eip155" to {"chains": ["eip155:1"],
        // "accounts": …, "methods": …, "events": …}.
        val namespaces = params.namespaces.mapValues { (_, ns) -> mapOf("chains" to ns.chains, "accounts" to ns.accounts, "methods" to ns.methods, "events" to ns.events) }
        // The call returns before the engine acts, and the callbacks may run on the scope's thread
        // rather than the caller's.
        core.scope.launch {
            signEngine.approveSessionUseCase.approve(params.proposerPublicKey, namespaces, { onSuccess(params) }, { onError(Wallet.Model.Error(it)) })
        }
    }

    fun rejectSession(params: Wallet.Params.SessionReject, onSuccess: (Wallet.Params.SessionReject) -> Unit = {}, onError: (Wallet.Model.Error) -> Unit) {
        core.scope.launch {
            signEngine.rejectSessionUseCase.reject(params.proposerPublicKey, params.reason, { onSuccess(params) }, { onError(Wallet.Model.Error(it)) })
        }
    }

    /** A result answers the request; a null result answers it with the user-rejected error. */
    fun respondSessionRequest(params: Wallet.Params.SessionRequestResponse, onSuccess: (Wallet.Params.SessionRequestResponse) -> Unit = {}, onError: (Wallet.Model.Error) -> Unit) {
        // For example, id 42 with result null becomes JsonRpcError(42, code 5000, "User
        // rejected."), while any non-null string, even an empty one, is sent as a result.
        val response = if (params.result != null) {
            JsonRpcResponse.JsonRpcResult(params.id, params.result)
        } else {
            JsonRpcResponse.JsonRpcError(params.id, JsonRpcResponse.Error(USER_REJECTED, "User rejected."))
        }
        core.scope.launch {
            signEngine.respondSessionRequestUseCase.respondSessionRequest(params.sessionTopic, response, { onSuccess(params) }, { onError(Wallet.Model.Error(it)) })
        }
    }

    /** Answers a dApp's sign-in with the signed cacaos; the session on their accounts is in use at once. */
    fun approveSessionAuthenticate(params: Wallet.Params.ApproveSessionAuthenticate, onSuccess: (Wallet.Params.ApproveSessionAuthenticate) -> Unit = {}, onError: (Wallet.Model.Error) -> Unit) {
        core.scope.launch {
            signEngine.approveSessionAuthenticateUseCase.approveSessionAuthenticate(params.id, params.cacaos, { onSuccess(params) }, { onError(Wallet.Model.Error(it)) })
        }
    }

    /** Pings the dApp of a session: the listener gets the topic once the dApp answers, or the failure. */
    fun ping(topic: String, listener: com.valtatix.sign.client.Sign.Listeners.SessionPing) {
        core.scope.launch {
            signEngine.pingUseCase.ping(topic, { com.valtatix.sign.client.SessionPingCallback(listener, 0).invoke(it) }, { com.valtatix.sign.client.SessionPingCallback(listener, 1).invoke(it) })
        }
    }

    fun emitSessionEvent(params: Wallet.Params.SessionEmit, onSuccess: (Wallet.Params.SessionEmit) -> Unit = {}, onError: (Wallet.Model.Error) -> Unit) {
        core.scope.launch {
            signEngine.emitEventUseCase.emit(params.topic, params.event.name, params.event.data, params.chainId, { onSuccess(params) }, { onError(Wallet.Model.Error(it)) })
        }
    }

    fun disconnectSession(params: Wallet.Params.SessionDisconnect, onSuccess: (Wallet.Params.SessionDisconnect) -> Unit = {}, onError: (Wallet.Model.Error) -> Unit) {
        core.scope.launch {
            signEngine.disconnectSessionUseCase.disconnect(params.sessionTopic, { onSuccess(params) }, { onError(Wallet.Model.Error(it)) })
        }
    }

    /** Opens a push's payload: a dApp's request on one of the wallet's sessions. */
    fun decryptMessage(params: Wallet.Params.DecryptMessage, onSuccess: (Wallet.Model.Message) -> Unit, onError: (Wallet.Model.Error) -> Unit) {
        // Unlike the launched calls, this runs on the caller's thread.
        signEngine.decryptMessage(params.topic, params.encryptedMessage, { WalletKitCallbackAdapter(onSuccess, 0).invoke(it) }, { WalletKitCallbackAdapter(onError, 1).invoke(it) })
    }

    /** A dApp's message that came by link: it reaches the wallet's delegate as if it came over the relay. */
    fun dispatchEnvelope(urlWithEnvelope: String, onError: (Wallet.Model.Error) -> Unit) {
        signEngine.dispatchEnvelope(urlWithEnvelope) { WalletKitCallbackAdapter(onError, 2).invoke(it) }
    }

    /**
     * This reads storage synchronously and keeps only sessions the peer has acknowledged that
     * storage still counts as valid.
     */
    fun getListOfActiveSessions(): List<Wallet.Model.Session> =
        signEngine.storage.getListOfSessionVOs().filter { it.isAcknowledged && signEngine.storage.isSessionValid(it.topic) }.map { Wallet.Model.Session(it.topic.value, it.pairingTopic.value, it.peerMetaData, it.expiry) }

    private fun dispatch(event: EngineDO) {
        // The delegate is read once, so a delegate replaced during the call does not affect this
        // event.
        val delegate = delegate ?: return
        when (event) {
            is EngineDO.SessionProposalEvent -> with(event.proposal) {
                delegate.onSessionProposal(
                    Wallet.Model.SessionProposal(pairingTopic.value, name, description, url, icons, requiredNamespaces, optionalNamespaces, proposerPublicKey),
                )
            }
            is EngineDO.SessionRequestEvent ->
                delegate.onSessionRequest(
                    Wallet.Model.SessionRequest(event.topic.value, event.chainId, event.peerMetaData, Wallet.Model.SessionRequest.JSONRPCRequest(event.id, event.method, event.params)),
                )
            is EngineDO.SettledSessionResponse ->
                delegate.onSessionSettleResponse(
                    if (event.acknowledged) Wallet.Model.SettledSessionResponse.Result(event.topic.value) else Wallet.Model.SettledSessionResponse.Error(event.errorMessage ?: ""),
                )
            is EngineDO.DeletedSession -> delegate.onSessionDelete(Wallet.Model.SessionDelete(event.topic.value, event.reason))
            is EngineDO.SessionAuthenticateEvent ->
                delegate.onSessionAuthenticate(Wallet.Model.SessionAuthenticate(event.id, event.topic.value, event.requesterMetaData, event.authPayload, event.verifyContext))
            is EngineDO.Error -> delegate.onError(Wallet.Model.Error(event.throwable))
            // What a dApp is told of the sessions it proposed; a wallet proposes none.
            else -> Unit
        }
    }

    /**
     * This is the JSON-RPC error code that respondSessionRequest sends when the result is null.
     */
    private const val USER_REJECTED = 5000
}
