package com.valtatix.android.internal.common.model

import com.valtatix.foundation.common.model.Topic

/**
 * A pairing with a peer, read from its connection URI `wc:{topic}@2?relay-protocol=irn&symKey={hex}`:
 * the topic both sides talk on first and the symmetric key that seals it.
 */
data class Pairing(
    val topic: Topic,
    val symmetricKey: String,
    val relayProtocol: String,
    val expiry: Long,
    val uri: String,
) {
    companion object {
        /** Five minutes for a pairing not yet used. */
        const val INACTIVE_PAIRING_SECONDS = 300L

        @JvmStatic
        fun fromUri(uri: String): Pairing {
            require(uri.startsWith("wc:")) { "Not a pairing URI: $uri" }
            val rest = uri.removePrefix("wc:")
            val topic = rest.substringBefore('@')
            val version = rest.substringAfter('@').substringBefore('?')
            require(topic.isNotEmpty() && version == "2") { "Malformed pairing URI: $uri" }
            val query = rest.substringAfter('?', "").split('&').filter { it.contains('=') }
                .associate { it.substringBefore('=') to java.net.URLDecoder.decode(it.substringAfter('='), "UTF-8") }
            val symKey = requireNotNull(query["symKey"]) { "Pairing URI without symKey: $uri" }
            val expiry = query["expiryTimestamp"]?.toLongOrNull() ?: (System.currentTimeMillis() / 1000 + INACTIVE_PAIRING_SECONDS)
            return Pairing(Topic(topic), symKey, query["relay-protocol"] ?: "irn", expiry, uri)
        }
    }
}
