package unnamed

import androidx.room.Dao
import androidx.room.RoomDatabase

/** The `snapshots` DAO (the classic wallet's transfers); no caller in the tree asks anything of it yet. */
@Dao
interface SnapshotDao : Listener

/** Room's implementation of [SnapshotDao] over the main database. */
class SnapshotDaoImpl(private val __db: RoomDatabase) : SnapshotDao
