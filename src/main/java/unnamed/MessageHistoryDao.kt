package unnamed

import androidx.room.Dao
import androidx.room.RoomDatabase

/** The `messages_history` DAO (ids of the messages already handled); no caller in the tree asks anything of it yet. */
@Dao
interface MessageHistoryDao : Listener

/** Room's implementation of [MessageHistoryDao] over the main database. */
class MessageHistoryDaoImpl(private val __db: RoomDatabase) : MessageHistoryDao
