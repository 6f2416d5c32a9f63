/*
 * Sends wc_sessionPing under an id of its own and waits in the background for the peer's matching
 * answer. The wait starts before the publish. The publish runs in the caller's coroutine. The
 * timed wait and the hand-off of its Result run in a coroutine launched in scope, so ping returns
 * without waiting for the answer.
 */
package com.valtatix.sign.engine.use_case.calls

import com.valtatix.android.internal.common.exception.CannotFindSequenceForTopic
import com.valtatix.android.internal.common.json_rpc.domain.relay.RelayJsonRpcInteractor
import com.valtatix.android.internal.common.model.WCResponse
import com.valtatix.foundation.common.model.Topic
import com.valtatix.foundation.network.model.RelayDTO
import com.valtatix.sign.storage.sequence.SessionStorageRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

/**
 * Pings the peer of a session (`wc_sessionPing`): the topic is handed to [ping]'s onSuccess once
 * the peer answers, the failure (none in [timeout] ms, an error answer, a refused publish) to onFailure.
 */
class PingUseCase(
    private val interactor: RelayJsonRpcInteractor,
    private val storage: SessionStorageRepository,
    private val scope: CoroutineScope,
) {
    suspend fun ping(topic: String, onSuccess: (String) -> Unit, onFailure: (Throwable) -> Unit, timeout: Long = PING_TIMEOUT_MS) {
        if (storage.getSessionWithoutMetadataByTopic(Topic(topic)) == null) {
            return onFailure(CannotFindSequenceForTopic("No session for topic $topic"))
        }
        val id = RelayDTO.generateId()
        // CoroutineStart.UNDISPATCHED runs the block at once, up to its first suspension, so
        // collection of peerResponse has begun before the request goes out and a quick answer is
        // not missed; first keeps only a response whose id and topic both match this ping.
        val answer = scope.async(start = CoroutineStart.UNDISPATCHED) { interactor.peerResponse.first { it.id == id && it.topic.value == topic } }
        try {
            interactor.publishJsonRpcRequest(Topic(topic), SESSION_PING, emptyMap(), SESSION_PING_TAG, id = id)
        } catch (e: Exception) {
            // Cancelling ends the pending wait, which would otherwise keep collecting in scope for
            // an answer to a request that was never sent.
            answer.cancel()
            SessionCallDispatcher(this, topic, onFailure, 4.toByte()).invoke(e)
            return
        }
        onPingSuccess(answer, topic, onSuccess, onFailure, timeout)
    }

    private fun onPingSuccess(answer: Deferred<WCResponse>, topic: String, onSuccess: (String) -> Unit, onFailure: (Throwable) -> Unit, timeout: Long) {
        scope.launch {
            // withTimeout throws a TimeoutCancellationException once timeout ms have passed;
            // runCatching turns that, like any other exception from the wait, into a failed
            // Result, so the default 30_000 gives the peer 30 seconds.
            val result: Result<WCResponse> = runCatching { withTimeout(timeout) { answer.await() } }
            answer.cancel() // no answer in time: the wait on the peer's answers ends too
            AuthenticateOrPingCallback(scope, this@PingUseCase, onSuccess, topic, onFailure).invoke(result)
        }
    }

    companion object {
        const val SESSION_PING = "wc_sessionPing"
        const val SESSION_PING_TAG = 1114
        const val PING_TIMEOUT_MS = 30_000L
    }
}
