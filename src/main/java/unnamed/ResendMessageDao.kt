package unnamed

import androidx.room.Dao
import androidx.room.RoomDatabase

/** The `resend_messages` DAO (messages a peer asked to have sent again); no caller in the tree asks anything of it yet. */
@Dao
interface ResendMessageDao : Listener

/** Room's implementation of [ResendMessageDao] over the main database. */
class ResendMessageDaoImpl(private val __db: RoomDatabase) : ResendMessageDao
