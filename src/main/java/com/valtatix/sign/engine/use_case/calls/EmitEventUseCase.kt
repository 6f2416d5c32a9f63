/*
 * Sends one wc_sessionEvent request on a session's topic, but only after storage reports the
 * session as valid; a missing or invalid session and any exception from the publish end in
 * onFailure, and onSuccess comes only after a publish that returned.
 */
package com.valtatix.sign.engine.use_case.calls

import com.valtatix.android.internal.common.exception.CannotFindSequenceForTopic
import com.valtatix.android.internal.common.json_rpc.domain.relay.RelayJsonRpcInteractor
import com.valtatix.foundation.common.model.Topic
import com.valtatix.sign.storage.sequence.SessionStorageRepository

/**
 * Emits an event (e.g. accountsChanged) of a session's chain to the peer: `wc_sessionEvent` on the session topic.
 */
class EmitEventUseCase(
    private val interactor: RelayJsonRpcInteractor,
    private val storage: SessionStorageRepository,
) {
    suspend fun emit(topic: String, name: String, data: String, chainId: String, onSuccess: () -> Unit, onFailure: (Throwable) -> Unit) {
        // The check comes first so that nothing is published for an unknown or invalid session;
        // returning onFailure's result ends emit without touching the relay.
        if (!storage.isSessionValid(Topic(topic))) {
            return onFailure(CannotFindSequenceForTopic("No valid session for topic $topic"))
        }
        try {
            // The params nest name and data under "event", beside "chainId", so data goes out as
            // the string it was given.
            interactor.publishJsonRpcRequest(Topic(topic), "wc_sessionEvent", mapOf("event" to mapOf("name" to name, "data" to data), "chainId" to chainId), TAG)
        } catch (e: Exception) {
            SessionCallDispatcher(this, topic, onFailure, 2.toByte()).invoke(e)
            // This return keeps a failed publish from reaching the success path below.
            return
        }
        EmitExtendProposeCallback(this, topic, onSuccess, 0.toByte()).invoke()
    }

    companion object {
        const val TAG = 1110
    }
}
