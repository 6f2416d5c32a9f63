package com.valtatix.sign.engine.use_case.calls

import com.valtatix.android.internal.common.crypto.kmr.KeyManagementRepository
import com.valtatix.android.internal.common.exception.CannotFindSequenceForTopic
import com.valtatix.android.internal.common.json_rpc.domain.relay.RelayJsonRpcInteractor
import com.valtatix.foundation.common.model.Topic
import com.valtatix.sign.storage.sequence.SessionStorageRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Ends a session from the wallet's side: the peer gets `wc_sessionDelete` with the reason, then the
 * session, its key and the subscription to its topic are dropped.
 */
class DisconnectSessionUseCase(
    private val interactor: RelayJsonRpcInteractor,
    private val keyManagementRepository: KeyManagementRepository,
    private val storage: SessionStorageRepository,
    private val scope: CoroutineScope,
) {
    suspend fun disconnect(topic: String, onSuccess: () -> Unit, onFailure: (Throwable) -> Unit) {
        if (storage.getSessionWithoutMetadataByTopic(Topic(topic)) == null) {
            return onFailure(CannotFindSequenceForTopic("No session for topic $topic"))
        }
        try {
            interactor.publishJsonRpcRequest(Topic(topic), SESSION_DELETE, mapOf("code" to USER_DISCONNECTED, "message" to "User disconnected."), SESSION_DELETE_TAG, SESSION_DELETE_TTL)
        } catch (e: Exception) {
            SessionCallDispatcher(this, topic, onFailure, 1.toByte()).invoke(e)
            return
        }
        DisconnectRespondCallback(this, topic, scope, onSuccess).invoke()
    }

    /** Drops the session, its key and (in [scope]) the subscription to its topic. */
    fun forget(topic: String, scope: CoroutineScope) {
        storage.deleteSession(Topic(topic))
        scope.launch {
            runCatching { interactor.unsubscribe(Topic(topic)) }
            keyManagementRepository.removeKeys(Topic(topic))
        }
    }

    companion object {
        const val SESSION_DELETE = "wc_sessionDelete"
        const val USER_DISCONNECTED = 6000
        const val SESSION_DELETE_TAG = 1112

        /** A day: the relay keeps the end for a peer away meanwhile (the protocol's ttl of wc_sessionDelete). */
        const val SESSION_DELETE_TTL = 24 * 60 * 60L
    }
}
