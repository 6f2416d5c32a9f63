/*
 * Answers a pending session proposal with an error: the stored proposal is looked up by the
 * proposer's key, an error with code USER_REJECTED and the wallet's reason is sent for the
 * proposal's request id on its pairing topic, and the outcome is handed to a handler object.
 */
package com.valtatix.sign.engine.use_case.calls

import com.valtatix.android.internal.common.JsonRpcResponse
import com.valtatix.android.internal.common.exception.CannotFindSequenceForTopic
import com.valtatix.android.internal.common.json_rpc.domain.relay.RelayJsonRpcInteractor
import com.valtatix.android.internal.common.model.WCRequest
import com.valtatix.sign.storage.sequence.SessionStorageRepository

/** Rejects a proposal: the dApp gets an error answer on the pairing with the wallet's reason. */
class RejectSessionUseCase(
    private val interactor: RelayJsonRpcInteractor,
    private val storage: SessionStorageRepository,
) {
    suspend fun reject(proposerPublicKey: String, reason: String, onSuccess: () -> Unit, onFailure: (Throwable) -> Unit) {
        // An unknown key ends the call here: onFailure gets CannotFindSequenceForTopic and nothing
        // is sent.
        val proposal = storage.getProposalByKey(proposerPublicKey)
            ?: return onFailure(CannotFindSequenceForTopic("No proposal from $proposerPublicKey"))
        // Built from the stored proposal's request id and pairing topic, so the error answers that
        // exact request; the params stay empty.
        val request = WCRequest(proposal.pairingTopic, proposal.requestId, SESSION_PROPOSE, emptyMap())
        try {
            interactor.respondWithError(request, JsonRpcResponse.Error(USER_REJECTED, reason), SESSION_PROPOSE_REJECT_TAG)
        } catch (e: Exception) {
            // A publish failure goes to the failure handler and the call returns, so the success
            // handler never runs after a failure.
            SessionCallDispatcher(this, proposal, onFailure, 5.toByte()).invoke(e)
            return
        }
        ApproveRejectCallback(this, proposal, onSuccess, reason, 1.toByte()).invoke(request)
    }

    /** The answered proposal is no longer kept. */
    fun forget(proposerPublicKey: String) = storage.deleteProposal(proposerPublicKey)

    companion object {
        const val SESSION_PROPOSE = "wc_sessionPropose"
        const val USER_REJECTED = 5000
        const val SESSION_PROPOSE_REJECT_TAG = 1120
    }
}
