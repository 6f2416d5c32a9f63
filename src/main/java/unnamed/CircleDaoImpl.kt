package unnamed

import androidx.room.RoomDatabase

/** Room's implementation of the `circles` DAO (the user's circles, named [CodecMarker] in the code); no caller in the tree asks anything of it yet. */
class CircleDaoImpl(private val __db: RoomDatabase) : CodecMarker
