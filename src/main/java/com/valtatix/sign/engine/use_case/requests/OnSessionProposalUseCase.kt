package com.valtatix.sign.engine.use_case.requests

import com.valtatix.android.internal.common.model.WCRequest
import com.valtatix.sign.common.model.vo.proposal.ProposalVO
import com.valtatix.sign.engine.model.EngineDO
import com.valtatix.sign.storage.sequence.SessionStorageRepository

/**
 * A dApp's `wc_sessionPropose` on a pairing: the proposal is kept under the proposer's public key
 * until the wallet answers it, and handed to the client.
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
        return EngineDO.SessionProposalEvent(proposal)
    }
}
