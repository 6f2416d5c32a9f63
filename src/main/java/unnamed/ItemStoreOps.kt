package unnamed

import androidx.room.Dao
import androidx.room.RoomDatabase

/**
 * The `sticker_albums` DAO (the sticker albums), as BaseJobInjector names its type (it stands where
 * the other component copy injects the sticker album DAO); no caller in the tree asks anything of it yet.
 */
@Dao
interface ItemStoreOps : Listener

/** Room's implementation of [ItemStoreOps] over the main database. */
class StickerAlbumDaoImpl(private val __db: RoomDatabase) : ItemStoreOps
