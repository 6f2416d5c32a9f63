package unnamed

import androidx.lifecycle.LiveData

/** A pinned message as the pin bar shows it: its author, content, category and mentions (the DAO's row). */
typealias PinMessageItem = MessageContent

/** The conversation's pinned messages (pin_messages), as the conversation screen reaches them. */
class PinMessageRepository(private val pinMessageDao: PinMessageDao) {
    /** The pinned message with its author, or null when it is not pinned in the conversation (or gone). */
    suspend fun findPinnedDetails(conversationId: String, messageId: String): PinMessageItem? =
        pinMessageDao.findPinMessageItem(conversationId, messageId)

    /** The id of the conversation's last pinned message, as pins change (null when none). */
    fun observeLastPinMessageId(conversationId: String): LiveData<String?> = pinMessageDao.observeLastPinMessageId(conversationId)

    /** Whether the message is pinned. */
    suspend fun isPinned(messageId: String): Boolean = pinMessageDao.findPinMessage(messageId) != null
}
