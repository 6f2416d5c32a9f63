package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking

/** Room's implementation of the `stickers` DAO (stickers, named [ContentMarker] in the code). */
class StickerDaoImpl(private val __db: RoomDatabase) : ContentMarker {
    override fun insertUpdate(sticker: StickerRecord): Unit = performBlocking(__db, false, true) { _connection ->
        // An update of the known row first (last_use_at is the app's own), then an insert of a new one.
        for (_sql in arrayOf(
            "UPDATE `stickers` SET `album_id` = ?, `name` = ?, `asset_url` = ?, `asset_type` = ?, `asset_width` = ?, `asset_height` = ?, `created_at` = ? WHERE `sticker_id` = ?",
            "INSERT OR IGNORE INTO `stickers` (`album_id`,`name`,`asset_url`,`asset_type`,`asset_width`,`asset_height`,`created_at`,`sticker_id`) VALUES (?,?,?,?,?,?,?,?)",
        )) {
            val _stmt = _connection.prepare(_sql)
            try {
                if (sticker.albumId == null) _stmt.bindNull(1) else _stmt.bindText(1, sticker.albumId)
                _stmt.bindText(2, sticker.name)
                _stmt.bindText(3, sticker.assetUrl)
                _stmt.bindText(4, sticker.assetType)
                _stmt.bindLong(5, sticker.assetWidth.toLong())
                _stmt.bindLong(6, sticker.assetHeight.toLong())
                _stmt.bindText(7, sticker.createdAt)
                _stmt.bindText(8, sticker.stickerId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }
}
