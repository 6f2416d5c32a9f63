package unnamed

import androidx.room.Dao
import one.mixin.android.vo.Message

/**
 * The `messages` DAO (its Room implementation is [MessageDao_Impl]): the rows of a conversation's
 * chat, written when a message is sent or received and read by the conversation screen.
 */
@Dao
interface MessageDao {
    fun insert(message: Message)

    fun insertAll(messages: List<Message>)

    suspend fun findMessageById(messageId: String): Message?

    /** The conversation's messages, oldest first. */
    suspend fun findMessages(conversationId: String): List<Message>

    fun updateMessageStatus(status: String, messageId: String)

    /** Sets the message's status where it is still [current] (a send's SENT leaves a DELIVERED or READ taken meanwhile). */
    fun updateMessageStatusFrom(status: String, messageId: String, current: String)

    /** Sets the message's attachment state (media_status: PENDING, DONE, CANCELED). */
    fun updateMediaStatus(mediaStatus: String, messageId: String)

    /** Points the message at its attachment's stored file (media_url, media_size) and sets media_status. */
    fun updateMedia(mediaUrl: String, mediaSize: Long, mediaStatus: String, messageId: String)

    /** A sent attachment's message: its content (the attachment's id) and media_status. */
    fun updateContentAndMediaStatus(content: String, mediaStatus: String, messageId: String)

    /** The messages of the given ids (the forward action's selection), oldest first. */
    suspend fun findMessagesByIds(messageIds: List<String>): List<Message>

    /** Deletes the message's row (by its id). */
    fun delete(message: Message)

    /** The ids of the conversation's transcript messages (the transcript ids of their stored messages). */
    suspend fun findTranscriptIds(conversationId: String): List<String>

    /** The highest rowid of the conversation's messages, or null when it has none. */
    suspend fun findLastRowId(conversationId: String): Long?

    /** How many messages the conversation has (the media pager logs it when its message isn't found). */
    suspend fun countMessages(conversationId: String): Long

    /** How many image and video messages the conversation has: the media pager's pages. */
    suspend fun countFilteredMessages(conversationId: String): Long
}
