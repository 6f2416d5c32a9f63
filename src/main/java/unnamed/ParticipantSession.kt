/*
 * Identifies one session of one user in a conversation. Equality compares the conversation, user
 * and session ids plus the public key, and ignores sentToServer and createdAt.
 */
package unnamed

import unnamed.TimeUtil.currentTimestamp

class ParticipantSession(
    val conversationId: String,
    val userId: String,
    val sessionId: String,
    val sentToServer: Int? = null,
    val createdAt: String? = currentTimestamp(),
    val publicKey: String? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (other is ParticipantSession) {
            if (conversationId == other.conversationId &&
                userId == other.userId &&
                sessionId == other.sessionId &&
                publicKey == other.publicKey
            ) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // Hashes only the three ids, which equals also compares, so equal instances share a hash;
        // concatenation makes ids "ab" + "c" and "a" + "bc" collide.
        return "$conversationId$userId$sessionId".hashCode()
    }

    override fun toString(): String {
        return "ParticipantSession(conversationId=$conversationId, userId=$userId, sessionId=$sessionId, " +
            "sentToServer=$sentToServer, createdAt=$createdAt, publicKey=$publicKey)"
    }
}
