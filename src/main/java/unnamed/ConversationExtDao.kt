package unnamed

import androidx.room.Dao
import androidx.room.RoomDatabase

/** The `conversation_ext` DAO (a conversation's expiry settings); no caller in the tree asks anything of it yet. */
@Dao
interface ConversationExtDao : Listener

/** Room's implementation of [ConversationExtDao] over the main database. */
class ConversationExtDaoImpl(private val __db: RoomDatabase) : ConversationExtDao
