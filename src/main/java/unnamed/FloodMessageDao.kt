package unnamed

import androidx.lifecycle.LiveData
import androidx.room.Dao

/**
 * The `flood_messages` DAO (Room generates [FloodMessageDaoImpl] from it): the queue of received
 * messages waiting to be processed, oldest first.
 */
@Dao
interface FloodMessageDao : Listener {
    suspend fun getMessagesPage(): List<FloodMessage>

    fun getMessages(): List<FloodMessage>

    suspend fun getMessageIds(): List<String>

    fun insertMessages(vararg messages: FloodMessage)

    fun observeCount(): LiveData<Int>

    /** Of the given ids, the one whose message data is longest. */
    suspend fun getMessageIdsIn(ids: List<String>): List<String>

    fun deleteMessages(vararg messages: FloodMessage)

    fun deleteMessageList(messages: List<FloodMessage>)

    suspend fun deleteMessage(messageId: String)

    fun getLatestCreatedAt(): String?
}
