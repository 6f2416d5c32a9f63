package unnamed

import androidx.room.RoomDatabase

/** Room's implementation of [PerpsFavoriteDao]: the DAO declares no queries, so it only holds the database. */
class PerpsFavoriteDao_Impl(private val __db: RoomDatabase) : PerpsFavoriteDao
