package unnamed

import androidx.room.Dao
import androidx.room.RoomDatabase

/** The `sticker_relationships` DAO (the stickers of each album); no caller in the tree asks anything of it yet. */
@Dao
interface StickerRelationshipDao : Listener

/** Room's implementation of [StickerRelationshipDao] over the main database. */
class StickerRelationshipDaoImpl(private val __db: RoomDatabase) : StickerRelationshipDao
