package com.valtatix.sign.engine.domain

import com.valtatix.android.Core
import com.valtatix.android.internal.common.JsonRpcResponse
import com.valtatix.android.internal.common.crypto.kmr.KeyManagementRepository
import com.valtatix.android.internal.common.json_rpc.domain.relay.RelayJsonRpcInteractor
import com.valtatix.android.internal.common.model.WCRequest
import com.valtatix.android.internal.common.model.WCResponse
import com.valtatix.foundation.common.model.Topic
import com.valtatix.sign.engine.model.EngineDO
import com.valtatix.sign.engine.use_case.calls.ApproveSessionUseCase
import com.valtatix.sign.engine.use_case.calls.DisconnectSessionUseCase
import com.valtatix.sign.engine.use_case.calls.RejectSessionUseCase
import com.valtatix.sign.engine.use_case.calls.RespondSessionRequestUseCase
import com.valtatix.sign.engine.use_case.requests.OnSessionProposalUseCase
import com.valtatix.sign.engine.use_case.requests.OnSessionRequestUseCase
import com.valtatix.sign.storage.sequence.SessionStorageRepository
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * The sign protocol's engine: routes what peers send (proposals, session requests, deletes and
 * pings, the answer to a settlement) to its use cases and tells the client through [engineEvent];
 * the client's calls (approve, reject, respond) go to the call use cases.
 */
class SignEngine(
    private val interactor: RelayJsonRpcInteractor,
    keyManagementRepository: KeyManagementRepository,
    val storage: SessionStorageRepository,
    selfMetadata: Core.Model.AppMetaData,
    private val scope: CoroutineScope,
) {
    private val settleRequests = ConcurrentHashMap<Long, Topic>()
    private val _engineEvent = MutableSharedFlow<EngineDO>(extraBufferCapacity = 64)
    val engineEvent: SharedFlow<EngineDO> get() = _engineEvent

    private val onSessionProposalUseCase = OnSessionProposalUseCase(storage)
    private val onSessionRequestUseCase = OnSessionRequestUseCase(interactor, storage)
    val approveSessionUseCase = ApproveSessionUseCase(interactor, keyManagementRepository, storage, selfMetadata, settleRequests, scope)
    val rejectSessionUseCase = RejectSessionUseCase(interactor, storage)
    val respondSessionRequestUseCase = RespondSessionRequestUseCase(interactor, storage)
    val disconnectSessionUseCase = DisconnectSessionUseCase(interactor, keyManagementRepository, storage, scope)

    fun setup() {
        scope.launch(start = CoroutineStart.UNDISPATCHED) { interactor.clientSyncJsonRpc.collect { onRequest(it) } }
        scope.launch(start = CoroutineStart.UNDISPATCHED) { interactor.peerResponse.collect { onResponse(it) } }
    }

    private suspend fun onRequest(request: WCRequest) {
        when (request.method) {
            SESSION_PROPOSE -> _engineEvent.emit(onSessionProposalUseCase(request))
            SESSION_REQUEST -> onSessionRequestUseCase(request)?.let { _engineEvent.emit(it) }
            SESSION_DELETE -> {
                storage.deleteSession(request.topic)
                interactor.respondWithParams(request, true, SESSION_DELETE_RESPONSE_TAG)
                interactor.unsubscribe(request.topic)
                _engineEvent.emit(EngineDO.DeletedSession(request.topic, request.params["message"] as String? ?: ""))
            }
            SESSION_PING, PAIRING_PING -> interactor.respondWithParams(request, true, PING_RESPONSE_TAG)
            else -> interactor.respondWithError(request, JsonRpcResponse.Error(METHOD_UNSUPPORTED, "Unsupported method ${request.method}"), PING_RESPONSE_TAG)
        }
    }

    private suspend fun onResponse(response: WCResponse) {
        val topic = settleRequests.remove(response.id) ?: return
        val acknowledged = response.error == null && response.result == true
        if (acknowledged) storage.acknowledgeSession(topic) else storage.deleteSession(topic)
        _engineEvent.emit(EngineDO.SettledSessionResponse(topic, acknowledged, response.error?.get("message") as String?))
    }

    companion object {
        const val SESSION_PROPOSE = "wc_sessionPropose"
        const val SESSION_REQUEST = "wc_sessionRequest"
        const val SESSION_DELETE = "wc_sessionDelete"
        const val SESSION_PING = "wc_sessionPing"
        const val PAIRING_PING = "wc_pairingPing"
        const val SESSION_DELETE_RESPONSE_TAG = 1113
        const val PING_RESPONSE_TAG = 1115
        const val METHOD_UNSUPPORTED = 10001
    }
}
