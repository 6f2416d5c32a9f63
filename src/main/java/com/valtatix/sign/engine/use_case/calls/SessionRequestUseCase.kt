package com.valtatix.sign.engine.use_case.calls

import com.valtatix.android.internal.common.exception.CannotFindSequenceForTopic
import com.valtatix.android.internal.common.json_rpc.domain.relay.RelayJsonRpcInteractor
import com.valtatix.foundation.common.model.Topic
import com.valtatix.foundation.network.model.RelayDTO
import com.valtatix.sign.storage.sequence.SessionStorageRepository
import java.util.concurrent.ConcurrentHashMap

/**
 * The dApp's request to the wallet of a session (`wc_sessionRequest`: the method, its params and the
 * chain). The request is kept under its id until the wallet's answer comes (the engine tells it).
 */
class SessionRequestUseCase(
    private val interactor: RelayJsonRpcInteractor,
    private val storage: SessionStorageRepository,
) {
    /** The requests sent and not answered yet, by id: the session's topic, the chain and the method. */
    val sentRequests = ConcurrentHashMap<Long, Triple<Topic, String, String>>()

    /** [params] is JSON text; [onSuccess] gets the request's id once it is out. */
    suspend fun sessionRequest(topic: String, method: String, params: String, chainId: String, onSuccess: (Long) -> Unit, onFailure: (Throwable) -> Unit) {
        if (!storage.isSessionValid(Topic(topic))) {
            return onFailure(CannotFindSequenceForTopic("No valid session for topic $topic"))
        }
        val id = RelayDTO.generateId()
        sentRequests[id] = Triple(Topic(topic), chainId, method)
        try {
            val request = mapOf("method" to method, "params" to interactor.fromJson(params))
            interactor.publishJsonRpcRequest(Topic(topic), SESSION_REQUEST, mapOf("request" to request, "chainId" to chainId), TAG, id = id)
        } catch (e: Exception) {
            sentRequests.remove(id)
            return onFailure(e)
        }
        onSuccess(id)
    }

    companion object {
        const val SESSION_REQUEST = "wc_sessionRequest"
        const val TAG = 1108
    }
}
