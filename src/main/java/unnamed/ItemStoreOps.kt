package unnamed

import androidx.room.Dao
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking

/**
 * The `sticker_albums` DAO (the sticker albums), as BaseJobInjector names its type (it stands where
 * the other component copy injects the sticker album DAO).
 */
@Dao
interface ItemStoreOps : Listener {
    /** Stores an album the API answered, or updates its row; the stored ordered_at and added stay. */
    fun insertUpdate(album: StickerAlbumRecord)
}

/** Room's implementation of [ItemStoreOps] over the main database. */
class StickerAlbumDaoImpl(private val __db: RoomDatabase) : ItemStoreOps {
    override fun insertUpdate(album: StickerAlbumRecord): Unit = performBlocking(__db, false, true) { _connection ->
        for (_sql in arrayOf(
            "UPDATE `sticker_albums` SET `name` = ?, `icon_url` = ?, `created_at` = ?, `update_at` = ?, `user_id` = ?, `category` = ?, `description` = ?, `banner` = ?, `is_verified` = ? WHERE `album_id` = ?",
            "INSERT OR IGNORE INTO `sticker_albums` (`name`,`icon_url`,`created_at`,`update_at`,`user_id`,`category`,`description`,`banner`,`is_verified`,`album_id`) VALUES (?,?,?,?,?,?,?,?,?,?)",
        )) {
            val _stmt = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, album.name)
                _stmt.bindText(2, album.iconUrl)
                _stmt.bindText(3, album.createdAt)
                _stmt.bindText(4, album.updateAt)
                _stmt.bindText(5, album.userId)
                _stmt.bindText(6, album.category)
                _stmt.bindText(7, album.description)
                if (album.banner == null) _stmt.bindNull(8) else _stmt.bindText(8, album.banner)
                _stmt.bindLong(9, if (album.isVerified) 1L else 0L)
                _stmt.bindText(10, album.albumId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }
}
