package com.valtatix.sign.storage.sequence

import com.valtatix.android.Core
import com.valtatix.foundation.common.model.Topic
import com.valtatix.sign.common.model.vo.proposal.ProposalVO
import java.util.concurrent.ConcurrentHashMap

/**
 * The sign client's sessions and the proposals it has not answered yet, kept in memory (the
 * SDK's SQL store has only its read queries in this tree).
 */
class SessionStorageRepository {
    /** A settled session: its topic, the pairing it came from, both keys, what was approved and until when. */
    data class SessionVO(
        val topic: Topic,
        val pairingTopic: Topic,
        val selfPublicKey: String,
        val peerPublicKey: String,
        val peerMetaData: Core.Model.AppMetaData,
        val namespaces: Map<String, Any?>,
        val expiry: Long,
        val isAcknowledged: Boolean,
    )

    private val sessions = ConcurrentHashMap<String, SessionVO>()
    private val proposals = ConcurrentHashMap<String, ProposalVO>()

    fun insertSession(session: SessionVO) {
        sessions[session.topic.value] = session
    }

    fun acknowledgeSession(topic: Topic) {
        sessions.computeIfPresent(topic.value) { _, s -> s.copy(isAcknowledged = true) }
    }

    fun extendSession(topic: Topic, expiry: Long) {
        sessions.computeIfPresent(topic.value) { _, s -> s.copy(expiry = expiry) }
    }

    fun updateNamespaces(topic: Topic, namespaces: Map<String, Any?>) {
        sessions.computeIfPresent(topic.value) { _, s -> s.copy(namespaces = namespaces) }
    }

    fun getSessionWithoutMetadataByTopic(topic: Topic): SessionVO? = sessions[topic.value]

    fun isSessionValid(topic: Topic): Boolean = sessions[topic.value]?.let { it.expiry > System.currentTimeMillis() / 1000 } == true

    fun getListOfSessionVOs(): List<SessionVO> = sessions.values.toList()

    fun deleteSession(topic: Topic) {
        sessions.remove(topic.value)
    }

    fun insertProposal(proposal: ProposalVO) {
        proposals[proposal.proposerPublicKey] = proposal
    }

    fun getProposalByKey(proposerPublicKey: String): ProposalVO? = proposals[proposerPublicKey]

    fun deleteProposal(proposerPublicKey: String) {
        proposals.remove(proposerPublicKey)
    }
}
