package com.valtatix.sign.engine.use_case.responses

import com.valtatix.android.internal.common.crypto.kmr.KeyManagementRepository
import com.valtatix.android.internal.common.json_rpc.domain.relay.RelayJsonRpcInteractor
import com.valtatix.android.internal.common.model.WCResponse
import com.valtatix.foundation.common.model.Topic
import com.valtatix.sign.engine.model.EngineDO
import com.valtatix.sign.engine.use_case.calls.ProposeSessionUseCase
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The wallet's answer to the dApp's proposal. An approval carries the wallet's public key: it
 * meets the proposer's key in the session key and topic, and the dApp subscribes to that topic,
 * where the wallet's `wc_sessionSettle` comes. A rejection is told to the client.
 */
class OnSessionProposalResponseUseCase(
    private val interactor: RelayJsonRpcInteractor,
    private val keyManagementRepository: KeyManagementRepository,
) {
    private val _events = MutableSharedFlow<EngineDO>(extraBufferCapacity = 16)
    val events: SharedFlow<EngineDO> get() = _events

    /** Session topics approved and waiting for the wallet's settlement: the proposal each came from. */
    val approvedProposals = ConcurrentHashMap<String, ProposeSessionUseCase.SentProposal>()

    suspend operator fun invoke(response: WCResponse, proposal: ProposeSessionUseCase.SentProposal) {
        val error = response.error
        if (error != null) {
            _events.emit(EngineDO.SessionRejected(proposal.pairingTopic.value, error["message"] as String? ?: ""))
            return
        }
        val responderPublicKey = (response.result as Map<*, *>)["responderPublicKey"] as String
        val sessionTopic = keyManagementRepository.generateTopicFromKeyAgreement(proposal.selfPublicKey, responderPublicKey)
        approvedProposals[sessionTopic.value] = proposal
        try {
            interactor.subscribe(sessionTopic)
        } catch (e: Exception) {
            ProposalResponseCallback(this, proposal.pairingTopic, 1.toByte()).invoke(e)
            return
        }
        ProposalResponseCallback(this, proposal.pairingTopic, 0.toByte()).invoke(sessionTopic)
    }

    /** The session topic could not be subscribed: the approval is dropped and the failure told. */
    fun onSubscribeFailure(pairingTopic: Topic, error: Throwable) {
        approvedProposals.entries.removeIf { it.value.pairingTopic == pairingTopic }
        _events.tryEmit(EngineDO.Error(error))
    }
}
