/*
 * Sends a JSON-RPC response on a session topic: the session must be stored and unexpired, then the
 * response is published and the outcome is handed to a callback object, with a publish failure
 * going to the dispatcher instead.
 */
package com.valtatix.sign.engine.use_case.calls

import com.valtatix.android.internal.common.JsonRpcResponse
import com.valtatix.android.internal.common.exception.CannotFindSequenceForTopic
import com.valtatix.android.internal.common.json_rpc.domain.relay.RelayJsonRpcInteractor
import com.valtatix.foundation.common.model.Topic
import com.valtatix.sign.storage.sequence.SessionStorageRepository

/** Answers a dApp's request on a session the wallet holds with a result or an error. */
class RespondSessionRequestUseCase(
    private val interactor: RelayJsonRpcInteractor,
    private val storage: SessionStorageRepository,
) {
    suspend fun respondSessionRequest(topic: String, jsonRpcResponse: JsonRpcResponse, onSuccess: () -> Unit, onFailure: (Throwable) -> Unit) {
        // Valid means stored with an expiry, in seconds, later than now: at 1000500 ms now is
        // 1000, so expiry 1000 fails and expiry 1001 passes.
        if (!storage.isSessionValid(Topic(topic))) {
            return onFailure(CannotFindSequenceForTopic("No valid session for topic $topic"))
        }
        try {
            interactor.publishJsonRpcResponse(Topic(topic), jsonRpcResponse, SESSION_REQUEST_RESPONSE_TAG)
        } catch (e: Exception) {
            SessionCallDispatcher(this, jsonRpcResponse, onFailure, 6.toByte()).invoke(e)
            return
        }
        DisconnectRespondCallback(onSuccess, this, topic, jsonRpcResponse).invoke()
    }

    companion object {
        const val SESSION_REQUEST_RESPONSE_TAG = 1109
    }
}
