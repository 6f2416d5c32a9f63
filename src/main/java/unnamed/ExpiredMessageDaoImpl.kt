package unnamed

import androidx.room.RoomDatabase

/** Room's implementation of the `expired_messages` DAO (disappearing messages and when they expire, named [DialogCallback] in the code); no caller in the tree asks anything of it yet. */
class ExpiredMessageDaoImpl(private val __db: RoomDatabase) : DialogCallback
