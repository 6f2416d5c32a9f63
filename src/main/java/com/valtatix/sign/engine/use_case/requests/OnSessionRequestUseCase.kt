package com.valtatix.sign.engine.use_case.requests

import com.valtatix.android.internal.common.JsonRpcResponse
import com.valtatix.android.internal.common.json_rpc.domain.relay.RelayJsonRpcInteractor
import com.valtatix.android.internal.common.model.WCRequest
import com.valtatix.sign.engine.model.EngineDO
import com.valtatix.sign.storage.sequence.SessionStorageRepository

/**
 * A dApp's `wc_sessionRequest` on a session: `{request: {method, params}, chainId}`. On a session
 * the wallet does not hold (or that expired) it is answered with an error; otherwise it goes to the client.
 */
class OnSessionRequestUseCase(
    private val interactor: RelayJsonRpcInteractor,
    private val storage: SessionStorageRepository,
) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(request: WCRequest): EngineDO.SessionRequestEvent? {
        val session = storage.getSessionWithoutMetadataByTopic(request.topic)
        if (session == null || !storage.isSessionValid(request.topic)) {
            interactor.respondWithError(request, JsonRpcResponse.Error(UNAUTHORIZED_UPDATE_REQUEST, "No session for topic ${request.topic.value}"), SESSION_REQUEST_RESPONSE_TAG)
            return null
        }
        val body = request.params["request"] as Map<String, Any?>
        return EngineDO.SessionRequestEvent(
            request.topic,
            request.params["chainId"] as String?,
            request.id,
            body["method"] as String,
            interactor.toJson(body["params"]),
            session.peerMetaData,
        )
    }

    companion object {
        const val UNAUTHORIZED_UPDATE_REQUEST = 3003
        const val SESSION_REQUEST_RESPONSE_TAG = 1109
    }
}
