package com.valtatix.sign.common.model.vo.proposal

import com.valtatix.foundation.common.model.Topic

/** A session proposal a dApp sent on a pairing, as the wallet keeps it until it answers. */
data class ProposalVO(
    val requestId: Long,
    val pairingTopic: Topic,
    val name: String,
    val description: String,
    val url: String,
    val icons: List<String>,
    val requiredNamespaces: Map<String, Any?>,
    val optionalNamespaces: Map<String, Any?>,
    val proposerPublicKey: String,
    val relayProtocol: String,
    val expiry: Long?,
)
