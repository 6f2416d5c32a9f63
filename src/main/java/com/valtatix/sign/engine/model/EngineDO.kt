package com.valtatix.sign.engine.model

import com.valtatix.android.Core
import com.valtatix.android.verify.model.VerifyContext
import com.valtatix.foundation.common.model.Topic
import com.valtatix.sign.common.model.vo.proposal.ProposalVO

/** What the sign engine tells its client about. */
sealed class EngineDO {
    data class SessionProposalEvent(val proposal: ProposalVO, val verifyContext: VerifyContext? = null) : EngineDO()

    /** A dApp asks the wallet to sign in (`wc_sessionAuthenticate`) on [topic]. */
    data class SessionAuthenticateEvent(
        val id: Long,
        val topic: Topic,
        val requesterPublicKey: String,
        val requesterMetaData: Core.Model.AppMetaData,
        val authPayload: String,
        val expiryTimestamp: Long,
        val verifyContext: VerifyContext,
    ) : EngineDO()

    data class SessionRequestEvent(val topic: Topic, val chainId: String?, val id: Long, val method: String, val params: String, val peerMetaData: Core.Model.AppMetaData?) : EngineDO()

    /** The dApp's answer to the settlement: the session is in use, or it was refused. */
    data class SettledSessionResponse(val topic: Topic, val acknowledged: Boolean, val errorMessage: String?) : EngineDO()

    data class DeletedSession(val topic: Topic, val reason: String) : EngineDO()

    /** The wallet refused the dApp's proposal sent on [pairingTopic]. */
    data class SessionRejected(val pairingTopic: String, val reason: String) : EngineDO()

    /** The wallet settled the session the dApp proposed: its topic, the wallet and what it approved. */
    data class SessionApproved(val topic: Topic, val peerMetaData: Core.Model.AppMetaData, val namespaces: Map<String, Any?>) : EngineDO()

    /** The peer emitted an event of a session's chain. */
    data class SessionEvent(val topic: Topic, val chainId: String, val name: String, val data: Any?) : EngineDO()

    /** The peer extended a session to [expiry] (seconds). */
    data class SessionExtend(val topic: Topic, val expiry: Long) : EngineDO()

    /** The peer changed what a session approves. */
    data class SessionUpdateNamespaces(val topic: Topic, val namespaces: Map<String, Any?>) : EngineDO()

    /** The peer answered the request [id] this client sent on [topic]: its result, or its error. */
    data class SessionRequestResponse(val topic: Topic, val chainId: String, val method: String, val id: Long, val result: Any?, val error: Map<String, Any?>?) : EngineDO()

    data class Error(val throwable: Throwable) : EngineDO()
}
