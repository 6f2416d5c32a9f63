package com.valtatix.sign.engine.use_case.requests

import com.squareup.moshi.Moshi
import com.valtatix.android.internal.common.model.WCRequest
import com.valtatix.android.verify.model.Validation
import com.valtatix.android.verify.model.VerifyContext
import com.valtatix.sign.common.model.vo.clientsync.session.params.SignParams
import com.valtatix.sign.common.model.vo.proposal.ProposalVO
import com.valtatix.sign.engine.model.EngineDO
import com.valtatix.sign.storage.sequence.SessionStorageRepository

/**
 * A dApp's `wc_sessionPropose` on a pairing: the proposal is kept under the proposer's public key
 * until the wallet answers it, and handed to the client with what is known of its origin (the relay
 * here brings no attestation, so the origin the proposer claims stays unverified).
 */
class OnSessionProposalUseCase(private val storage: SessionStorageRepository) {
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(request: WCRequest): EngineDO.SessionProposalEvent {
        val params = request.params
        val proposer = params["proposer"] as Map<String, Any?>
        val metadata = proposer["metadata"] as Map<String, Any?>? ?: emptyMap()
        val relay = (params["relays"] as List<Map<String, Any?>>?)?.firstOrNull()
        val proposal = ProposalVO(
            requestId = request.id,
            pairingTopic = request.topic,
            name = metadata["name"] as String? ?: "",
            description = metadata["description"] as String? ?: "",
            url = metadata["url"] as String? ?: "",
            icons = metadata["icons"] as List<String>? ?: emptyList(),
            requiredNamespaces = params["requiredNamespaces"] as Map<String, Any?>? ?: emptyMap(),
            optionalNamespaces = params["optionalNamespaces"] as Map<String, Any?>? ?: emptyMap(),
            proposerPublicKey = proposer["publicKey"] as String,
            relayProtocol = relay?.get("protocol") as String? ?: "irn",
            expiry = (params["expiryTimestamp"] as Number?)?.toLong(),
        )
        storage.insertProposal(proposal)
        val proposeParams = SignParams.SessionProposeParams(proposal.proposerPublicKey, toJson(proposal.requiredNamespaces), proposal.expiry)
        return SessionRequestVerifyCallback(this, proposeParams, request).invoke(unverifiedContext(request, proposal.url)) as EngineDO.SessionProposalEvent
    }

    /** The proposal kept under the proposer's key, handed on with its verify context. */
    fun onVerified(params: SignParams.SessionProposeParams, verifyContext: VerifyContext): EngineDO.SessionProposalEvent =
        EngineDO.SessionProposalEvent(storage.getProposalByKey(params.proposerPublicKey)!!, verifyContext)

    companion object {
        private val jsonAdapter = Moshi.Builder().build().adapter(Any::class.java)

        fun toJson(value: Any?): String = jsonAdapter.toJson(value)

        /** A request that came with no attestation: the origin its peer claims, unverified. */
        fun unverifiedContext(request: WCRequest, origin: String) = VerifyContext(request.id, origin, Validation.UNKNOWN, "", null)
    }
}
