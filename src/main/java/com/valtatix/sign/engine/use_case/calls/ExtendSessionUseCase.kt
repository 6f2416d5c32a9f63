/*
 * Pushes a valid session's expiry to one week past the current time: the new expiry is written to
 * storage and then published as wc_sessionExtend, and onSuccess is reached only if that publish
 * returns.
 */
package com.valtatix.sign.engine.use_case.calls

import com.valtatix.android.internal.common.exception.CannotFindSequenceForTopic
import com.valtatix.android.internal.common.json_rpc.domain.relay.RelayJsonRpcInteractor
import com.valtatix.foundation.common.model.Topic
import com.valtatix.sign.storage.sequence.SessionStorageRepository

/**
 * Extends a session by a week from now: the new expiry is stored and sent to the peer as `wc_sessionExtend`.
 */
class ExtendSessionUseCase(
    private val interactor: RelayJsonRpcInteractor,
    private val storage: SessionStorageRepository,
) {
    suspend fun extend(topic: String, onSuccess: () -> Unit, onFailure: (Throwable) -> Unit) {
        if (!storage.isSessionValid(Topic(topic))) {
            return onFailure(CannotFindSequenceForTopic("No valid session for topic $topic"))
        }
        // This is seconds since the epoch plus the 604_800-second week from ApproveSessionUseCase;
        // a clock at 1_000_000 s gives 1_604_800, counted from now and not from the old expiry.
        val expiry = System.currentTimeMillis() / 1000 + ApproveSessionUseCase.SESSION_TTL_SECONDS
        storage.extendSession(Topic(topic), expiry)
        try {
            // The same expiry value goes out as the only param, so storage and the peer are given
            // one figure.
            interactor.publishJsonRpcRequest(Topic(topic), "wc_sessionExtend", mapOf("expiry" to expiry), TAG)
        } catch (e: Exception) {
            SessionCallDispatcher(this, topic, onFailure, 3.toByte()).invoke(e)
            return
        }
        EmitExtendProposeCallback(this, topic, onSuccess, 1.toByte()).invoke()
    }

    companion object {
        const val TAG = 1106
    }
}
