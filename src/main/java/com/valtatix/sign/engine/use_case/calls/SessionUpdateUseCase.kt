/*
 * Replaces a valid session's namespaces and tells the peer with wc_sessionUpdate: the validity
 * check comes first, the local store is changed next, and only then is the request published, with
 * success and failure each handed to its own handler object.
 */
package com.valtatix.sign.engine.use_case.calls

import com.valtatix.android.internal.common.exception.CannotFindSequenceForTopic
import com.valtatix.android.internal.common.json_rpc.domain.relay.RelayJsonRpcInteractor
import com.valtatix.foundation.common.model.Topic
import com.valtatix.sign.storage.sequence.SessionStorageRepository

/**
 * Updates what a session approves: the namespaces are stored and sent to the peer as `wc_sessionUpdate`.
 */
class SessionUpdateUseCase(
    private val interactor: RelayJsonRpcInteractor,
    private val storage: SessionStorageRepository,
) {
    suspend fun sessionUpdate(topic: String, namespaces: Map<String, Any?>, onSuccess: () -> Unit, onFailure: (Throwable) -> Unit) {
        if (!storage.isSessionValid(Topic(topic))) {
            return onFailure(CannotFindSequenceForTopic("No valid session for topic $topic"))
        }
        // Written before the publish, so a publish that fails still leaves the new namespaces
        // stored; computeIfPresent skips a topic removed since the check.
        storage.updateNamespaces(Topic(topic), namespaces)
        try {
            interactor.publishJsonRpcRequest(Topic(topic), "wc_sessionUpdate", mapOf("namespaces" to namespaces), TAG)
        } catch (e: Exception) {
            SessionCallDispatcher(this, topic, onFailure, 7.toByte()).invoke(e)
            return
        }
        EmitExtendProposeCallback(this, topic, onSuccess, 3.toByte()).invoke()
    }

    companion object {
        const val TAG = 1104
    }
}
