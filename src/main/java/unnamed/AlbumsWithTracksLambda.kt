/*
 * Runs one SQL query over albums and returns each row paired with its related list. The statement
 * is stepped twice. The first pass gathers distinct album ids into a map of empty lists, and the
 * loader is then handed that map on the same connection. After a reset, the second pass builds
 * each album from its row and takes its list from the map by id. The statement is closed in
 * finally even when mapping throws.
 */
package unnamed

import androidx.sqlite.SQLiteConnection as SqlConnection

import java.util.ArrayList

class AlbumsWithTracksLambda(
    private val sql: String,
    private val loader: ConversationDao,
) {
    suspend operator fun invoke(connection: SqlConnection): List<StoreAlbumWithStickers> {
        val statement = connection.prepare(sql)
        try {
            // Column positions are looked up by name once and reused for every row of both passes.
            val albumAlbumIdTabIndex = CursorUtil.columnIndex(statement, "album_id")
            val nameTabIndex = CursorUtil.columnIndex(statement, "name")
            val iconUrlTabIndex = CursorUtil.columnIndex(statement, "icon_url")
            val createdAtTabIndex = CursorUtil.columnIndex(statement, "created_at")
            val updateAtTabIndex = CursorUtil.columnIndex(statement, "update_at")
            val userIdTabIndex = CursorUtil.columnIndex(statement, "user_id")
            val categoryTabIndex = CursorUtil.columnIndex(statement, "category")
            val descriptionTabIndex = CursorUtil.columnIndex(statement, "description")
            val bannerTabIndex = CursorUtil.columnIndex(statement, "banner")
            val isVerifiedTabIndex = CursorUtil.columnIndex(statement, "is_verified")
            val orderedAtTabIndex = CursorUtil.columnIndex(statement, "ordered_at")
            val addedTabIndex = CursorUtil.columnIndex(statement, "added")
            val map = CompactMap<Any?, MutableList<Any?>?>(0)
            // First pass: collect the album ids whose related rows must be loaded.
            while (statement.step()) {
                val key = statement.getText(albumAlbumIdTabIndex)
                // Several rows with the same album id share one list, so each id is handed to the
                // loader once.
                if (!map.containsKey(key)) {
                    map[key] = ArrayList()
                }
            }
            // Rewinds the statement so the second pass sees the same rows again from the start.
            statement.reset()
            // Must run between the two passes, because the second pass reads each album's list
            // from the map right after.
            loader.loadStickerRelations(connection, map)
            val _tmpResult = ArrayList<StoreAlbumWithStickers>()
            while (statement.step()) {
                // Boolean columns are stored as integers, so any nonzero is_verified or added
                // value becomes true, and ordered_at is narrowed to Int.
                val _item: ConversationInfo = ConversationInfo(
                    statement.getText(albumAlbumIdTabIndex),
                    statement.getText(nameTabIndex),
                    statement.getText(iconUrlTabIndex),
                    statement.getText(createdAtTabIndex),
                    statement.getText(updateAtTabIndex),
                    statement.getText(userIdTabIndex),
                    statement.getText(categoryTabIndex),
                    statement.getText(descriptionTabIndex),
                    (if (statement.isNull(bannerTabIndex)) {
                        null
                    } else {
                        statement.getText(bannerTabIndex)
                    }),
                    statement.getLong(isVerifiedTabIndex).toInt() != 0,
                    statement.getLong(orderedAtTabIndex).toInt(),
                    statement.getLong(addedTabIndex).toInt() != 0
                )
                // getValue finds every id gathered in the first pass, and the unchecked cast
                // expects the loader to have put stickers in the lists.
                val _tmpStickesList =
                    map.getValue(statement.getText(albumAlbumIdTabIndex)) as List<Sticker>
                val _item_1 = StoreAlbumWithStickers(_item, _tmpStickesList)
                _tmpResult.add(_item_1)
            }
            return _tmpResult
        } finally {
            // Closing in finally releases the statement whether the passes finish or throw.
            statement.close()
        }
    }
}
