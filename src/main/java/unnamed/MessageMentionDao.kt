package unnamed

import androidx.room.Dao
import androidx.room.RoomDatabase

/** The `message_mentions` DAO (the messages that mention the account); no caller in the tree asks anything of it yet. */
@Dao
interface MessageMentionDao : Listener

/** Room's implementation of [MessageMentionDao] over the main database. */
class MessageMentionDaoImpl(private val __db: RoomDatabase) : MessageMentionDao
