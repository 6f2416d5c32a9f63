package unnamed

import androidx.room.Dao
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking

/** The `messages_history` DAO: the ids of the messages already handled (the message processor's). */
@Dao
interface MessageHistoryDao : Listener {
    fun insert(messageId: String)

    /** The message's id when it was handled, else null. */
    fun findMessageHistoryById(messageId: String): String?
}

/** Room's implementation of [MessageHistoryDao] over the main database. */
class MessageHistoryDaoImpl(private val __db: RoomDatabase) : MessageHistoryDao {
    override fun insert(messageId: String) =
        performBlocking(__db, false, true, RunArgsStatementBlock("INSERT OR IGNORE INTO messages_history (message_id) VALUES (?)", messageId))

    override fun findMessageHistoryById(messageId: String): String? =
        performBlocking(__db, true, false, StringQueryCallable("SELECT message_id FROM messages_history WHERE message_id = ?", messageId))
}
