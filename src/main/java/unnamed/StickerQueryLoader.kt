/*
 * Runs an SQL statement on a connection and maps each row into a StickerRecord, returning an empty
 * list when no row matches. Columns are looked up by name once, and the statement is closed in
 * every case.
 */
package unnamed

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

// Reads every row returned by the given query as a sticker.
fun queryStickers(_sql: String): suspend (SQLiteConnection) -> MutableList<StickerRecord> = { _connection ->
    val _statement = _connection.prepare(_sql)
    try {
        // getColumnIndexOrThrow fails before any row is read if the query lacks one of these
        // columns.
        val _cursorIndexOfStickerId = getColumnIndexOrThrow(_statement, "sticker_id")
        val _cursorIndexOfAlbumId = getColumnIndexOrThrow(_statement, "album_id")
        val _cursorIndexOfName = getColumnIndexOrThrow(_statement, "name")
        val _cursorIndexOfAssetUrl = getColumnIndexOrThrow(_statement, "asset_url")
        val _cursorIndexOfAssetType = getColumnIndexOrThrow(_statement, "asset_type")
        val _cursorIndexOfAssetWidth = getColumnIndexOrThrow(_statement, "asset_width")
        val _cursorIndexOfAssetHeight = getColumnIndexOrThrow(_statement, "asset_height")
        val _cursorIndexOfCreatedAt = getColumnIndexOrThrow(_statement, "created_at")
        val _cursorIndexOfLastUseAt = getColumnIndexOrThrow(_statement, "last_use_at")
        val _result = mutableListOf<StickerRecord>()
        while (_statement.step()) {
            val _tmpStickerId: String
            _tmpStickerId = _statement.getText(_cursorIndexOfStickerId)
            val _tmpAlbumId: String?
            if (_statement.isNull(_cursorIndexOfAlbumId)) {
                _tmpAlbumId = null
            } else {
                _tmpAlbumId = _statement.getText(_cursorIndexOfAlbumId)
            }
            val _tmpName: String
            _tmpName = _statement.getText(_cursorIndexOfName)
            val _tmpAssetUrl: String
            _tmpAssetUrl = _statement.getText(_cursorIndexOfAssetUrl)
            val _tmpAssetType: String
            _tmpAssetType = _statement.getText(_cursorIndexOfAssetType)
            val _tmpAssetWidth: Int
            // Width and height are read as 64-bit integers and narrowed to Int.
            _tmpAssetWidth = _statement.getLong(_cursorIndexOfAssetWidth).toInt()
            val _tmpAssetHeight: Int
            _tmpAssetHeight = _statement.getLong(_cursorIndexOfAssetHeight).toInt()
            val _tmpCreatedAt: String
            _tmpCreatedAt = _statement.getText(_cursorIndexOfCreatedAt)
            val _tmpLastUseAt: String?
            if (_statement.isNull(_cursorIndexOfLastUseAt)) {
                _tmpLastUseAt = null
            } else {
                _tmpLastUseAt = _statement.getText(_cursorIndexOfLastUseAt)
            }
            _result.add(StickerRecord(_tmpStickerId, _tmpAlbumId, _tmpName, _tmpAssetUrl, _tmpAssetType, _tmpAssetWidth, _tmpAssetHeight, _tmpCreatedAt, _tmpLastUseAt))
        }
        _result
    } finally {
        // Runs on normal return and on any exception thrown while reading rows.
        _statement.close()
    }
}
