package com.valtatix.sign.engine.use_case.requests

import com.valtatix.android.Core
import com.valtatix.android.internal.common.model.WCRequest
import com.valtatix.android.verify.model.VerifyContext
import com.valtatix.sign.common.model.vo.clientsync.session.params.SignParams
import com.valtatix.sign.engine.model.EngineDO
import java.util.concurrent.ConcurrentHashMap

/**
 * A dApp's `wc_sessionAuthenticate` (sign in with the wallet's account): the request is kept under
 * its id until the wallet answers it, and handed to the client with what is known of its origin.
 */
class OnSessionAuthenticateUseCase {
    /** Sign-in requests not answered yet, by request id. */
    val pendingRequests = ConcurrentHashMap<Long, EngineDO.SessionAuthenticateEvent>()

    @Suppress("UNCHECKED_CAST")
    operator fun invoke(request: WCRequest): EngineDO.SessionAuthenticateEvent {
        val requester = request.params["requester"] as Map<String, Any?>
        val metadata = requester["metadata"] as Map<String, Any?>? ?: emptyMap()
        val params = SignParams.SessionAuthenticateParams(
            requester["publicKey"] as String,
            OnSessionProposalUseCase.toJson(request.params["authPayload"]),
            (request.params["expiryTimestamp"] as Number).toLong(),
        )
        return SessionRequestVerifyCallback(this, request, params).invoke(OnSessionProposalUseCase.unverifiedContext(request, metadata["url"] as String? ?: "")) as EngineDO.SessionAuthenticateEvent
    }

    @Suppress("UNCHECKED_CAST")
    fun onVerified(request: WCRequest, params: SignParams.SessionAuthenticateParams, verifyContext: VerifyContext): EngineDO.SessionAuthenticateEvent {
        val metadata = (request.params["requester"] as Map<String, Any?>)["metadata"] as Map<String, Any?>? ?: emptyMap()
        val requesterMetaData = Core.Model.AppMetaData(metadata["name"] as String? ?: "", metadata["description"] as String? ?: "", metadata["url"] as String? ?: "", metadata["icons"] as List<String>? ?: emptyList())
        val event = EngineDO.SessionAuthenticateEvent(request.id, request.topic, params.requesterPublicKey, requesterMetaData, params.authPayload, params.expiryTimestamp, verifyContext)
        pendingRequests[request.id] = event
        return event
    }
}
