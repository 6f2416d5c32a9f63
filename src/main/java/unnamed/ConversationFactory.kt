package unnamed

import java.util.UUID

/**
 * The one-to-one conversation of two users and its first local row (ResolveConversationContinuation
 * and the chat screen make it before the first message).
 */
object ConversationFactory {
    /**
     * The conversation id of two users: the name-based (version 3) UUID of both ids in sorted
     * order, so either side derives the same id (CryptoUtil.nameUuid computes the same).
     */
    fun generateId(senderId: String, recipientId: String): String {
        val first = if (senderId <= recipientId) senderId else recipientId
        val second = if (senderId <= recipientId) recipientId else senderId
        return UUID.nameUUIDFromBytes((first + second).toByteArray(Charsets.UTF_8)).toString()
    }

    /** A new conversation row: created now, nothing read or sent yet. */
    fun create(conversationId: String, status: Int, category: String?, ownerId: String?): ConversationSource =
        ConversationSource(
            conversationId, ownerId, category, null, null, null, null, null, TimeUtil.nowInUtc(),
            null, null, null, 0, status, null, null, null, null,
        )
}
