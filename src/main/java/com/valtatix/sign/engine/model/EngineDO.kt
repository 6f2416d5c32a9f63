package com.valtatix.sign.engine.model

import com.valtatix.android.Core
import com.valtatix.foundation.common.model.Topic
import com.valtatix.sign.common.model.vo.proposal.ProposalVO

/** What the sign engine tells its client about. */
sealed class EngineDO {
    data class SessionProposalEvent(val proposal: ProposalVO) : EngineDO()

    data class SessionRequestEvent(val topic: Topic, val chainId: String?, val id: Long, val method: String, val params: String, val peerMetaData: Core.Model.AppMetaData?) : EngineDO()

    /** The dApp's answer to the settlement: the session is in use, or it was refused. */
    data class SettledSessionResponse(val topic: Topic, val acknowledged: Boolean, val errorMessage: String?) : EngineDO()

    data class DeletedSession(val topic: Topic, val reason: String) : EngineDO()
}
