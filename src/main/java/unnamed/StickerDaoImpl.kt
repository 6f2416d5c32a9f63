package unnamed

import androidx.room.RoomDatabase

/** Room's implementation of the `stickers` DAO (stickers, named [ContentMarker] in the code); no caller in the tree asks anything of it yet. */
class StickerDaoImpl(private val __db: RoomDatabase) : ContentMarker
