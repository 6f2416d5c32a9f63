package unnamed

import androidx.room.Dao
import androidx.room.RoomDatabase

/** The `circle_conversations` DAO (the conversations of each circle); no caller in the tree asks anything of it yet. */
@Dao
interface CircleConversationDao : Listener

/** Room's implementation of [CircleConversationDao] over the main database. */
class CircleConversationDaoImpl(private val __db: RoomDatabase) : CircleConversationDao
