/*
 * Room DAO for sticker albums. insertUpdate writes an album as an UPDATE by album_id followed by
 * an INSERT OR IGNORE, both run as one blocking write in a transaction. observeBySticker returns
 * LiveData over sticker_albums and sticker_relationships: the albums joined to one sticker through
 * its relationship rows, mapped into StickerAlbumRecord.
 */
package unnamed

import androidx.lifecycle.LiveData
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

    /** The albums that hold the sticker (the sticker detail sheet's), as they change. */
    fun observeBySticker(stickerId: String): LiveData<List<StickerAlbumRecord>>
}

/** Room's implementation of [ItemStoreOps] over the main database. */
class StickerAlbumDaoImpl(private val __db: RoomDatabase) : ItemStoreOps {
    /**
     * The UPDATE comes first. For a stored album it changes the row and the INSERT then conflicts
     * and does nothing. For a new album the UPDATE touches no row and the INSERT adds it. One set
     * of ten bindings fits both statements because each lists the columns in the same order, with
     * album_id last.
     */
    override fun insertUpdate(album: StickerAlbumRecord): Unit = performBlocking(__db, false, true) { _connection ->
        for (_sql in arrayOf(
            "UPDATE `sticker_albums` SET `name` = ?, `icon_url` = ?, `created_at` = ?, `update_at` = ?, `user_id` = ?, `category` = ?, `description` = ?, `banner` = ?, `is_verified` = ? WHERE `album_id` = ?",
            "INSERT OR IGNORE INTO `sticker_albums` (`name`,`icon_url`,`created_at`,`update_at`,`user_id`,`category`,`description`,`banner`,`is_verified`,`album_id`) VALUES (?,?,?,?,?,?,?,?,?,?)",
        )) {
            // Each statement is prepared on its own and closed in the finally below, even when a
            // bind or step throws.
            val _stmt = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, album.name)
                _stmt.bindText(2, album.iconUrl)
                _stmt.bindText(3, album.createdAt)
                _stmt.bindText(4, album.updateAt)
                _stmt.bindText(5, album.userId)
                _stmt.bindText(6, album.category)
                _stmt.bindText(7, album.description)
                // banner is the only nullable column here; it is stored as SQL NULL rather than as
                // text.
                if (album.banner == null) _stmt.bindNull(8) else _stmt.bindText(8, album.banner)
                // isVerified is stored as the integer 1 or 0 and read back by comparing with 0.
                _stmt.bindLong(9, if (album.isVerified) 1L else 0L)
                _stmt.bindText(10, album.albumId)
                // These statements return no rows, so one step runs each of them to completion.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    override fun observeBySticker(stickerId: String): LiveData<List<StickerAlbumRecord>> =
        LiveDataConverter.createLiveData(__db, arrayOf("sticker_albums", "sticker_relationships")) { _connection ->
            val _stmt = _connection.prepare(
                "SELECT a.album_id, a.name, a.icon_url, a.created_at, a.update_at, a.user_id, a.category, a.description, a.banner, a.is_verified " +
                    "FROM sticker_albums a INNER JOIN sticker_relationships r ON r.album_id = a.album_id WHERE r.sticker_id = ?",
            )
            try {
                _stmt.bindText(1, stickerId)
                val _result = ArrayList<StickerAlbumRecord>()
                // Each true step is one joined row. Columns 0 to 9 follow the SELECT order and are
                // passed by position into StickerAlbumRecord, so reordering the SELECT changes
                // which field gets which value.
                while (_stmt.step()) {
                    _result.add(
                        StickerAlbumRecord(
                            _stmt.getText(0), _stmt.getText(1), _stmt.getText(2), _stmt.getText(3), _stmt.getText(4), _stmt.getText(5),
                            _stmt.getText(6), _stmt.getText(7), if (_stmt.isNull(8)) null else _stmt.getText(8), _stmt.getLong(9) != 0L,
                        ),
                    )
                }
                // A sticker that sits in no album gives an empty list, not null.
                _result
            } finally {
                _stmt.close()
            }
        }
}
