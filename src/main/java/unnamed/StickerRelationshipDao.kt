package unnamed

import androidx.room.Dao
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking

/** The `sticker_relationships` DAO (the stickers of each album). */
@Dao
interface StickerRelationshipDao : Listener {
    /** Records that the album holds the sticker (once). */
    fun insert(albumId: String, stickerId: String)
}

/** Room's implementation of [StickerRelationshipDao] over the main database. */
class StickerRelationshipDaoImpl(private val __db: RoomDatabase) : StickerRelationshipDao {
    override fun insert(albumId: String, stickerId: String): Unit = performBlocking(__db, false, true) { _connection ->
        val _stmt = _connection.prepare("INSERT OR IGNORE INTO `sticker_relationships` (`album_id`,`sticker_id`) VALUES (?,?)")
        try {
            _stmt.bindText(1, albumId)
            _stmt.bindText(2, stickerId)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
