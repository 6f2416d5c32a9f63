package unnamed

import androidx.lifecycle.LiveData
import androidx.room.Dao

/**
 * The `pin_messages` DAO (Room generates [PinMessageDao_Impl] from it): which messages of a
 * conversation are pinned, read by rowid pages for transfers and joined with `messages` for the
 * pin bar.
 */
@Dao
interface PinMessageDao {
    fun insert(entities: Array<PinMessageEntity>)

    fun countPinMessages(): Long

    fun countPinMessagesAfter(rowId: Long): Long

    fun countPinMessagesAfterInConversations(rowId: Long, conversationIds: Collection<String>): Long

    fun countPinMessagesInConversations(conversationIds: Collection<String>): Long

    suspend fun countConversationPinMessages(conversationId: String): Long

    fun deleteByIds(messageIds: List<String>)

    fun deleteByMessageId(messageId: String)

    suspend fun findPinMessage(messageId: String): PinMessageEntity?

    suspend fun countPinMessagesBefore(conversationId: String, messageId: String): Long

    fun observeLastPinMessageId(conversationId: String): LiveData<String?>

    fun findRowIdFrom(createdAt: String): Long?

    suspend fun findPinMessageItem(conversationId: String, messageId: String): MessageContent?

    fun getPinMessagesAfter(rowId: Long): List<PinMessageEntity>

    fun getPinMessagesAfterInConversations(rowId: Long, conversationIds: Collection<String>): List<PinMessageEntity>

    suspend fun getPinMessageContents(conversationId: String): List<PinnedMessageContent>

    fun findRowIdByMessageId(messageId: String): Long?
}
