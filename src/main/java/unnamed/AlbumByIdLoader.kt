/*
 * Reads at most one album row for albumId through a SQLite connection and maps it to a
 * StickerAlbumRecord. load binds the id to the query's first placeholder and resolves all twelve
 * column indexes by name before stepping. It then builds the record from the first row only, and
 * returns null when the query yields no row.
 */
package unnamed

import androidx.sqlite.SQLiteConnection as SqlConnection

/** Carregamento de um álbum específico por id. */
class AlbumByIdLoader(private val query: String, private val albumId: String) {
    /**
     * As an extension declared inside the class, it can only be called where both a loader and a
     * connection are in scope as receivers.
     */
    fun SqlConnection.load(): StickerAlbumRecord? {
        val statement = prepare(query)
        var result: StickerAlbumRecord? = null
        try {
            statement.bindText(1, albumId)
            val albumIdIndex = CursorUtil.columnIndexOrThrow(statement, "album_id")
            val nameIndex = CursorUtil.columnIndexOrThrow(statement, "name")
            val iconUrlIndex = CursorUtil.columnIndexOrThrow(statement, "icon_url")
            val createdAtIndex = CursorUtil.columnIndexOrThrow(statement, "created_at")
            val updateAtIndex = CursorUtil.columnIndexOrThrow(statement, "update_at")
            val userIdIndex = CursorUtil.columnIndexOrThrow(statement, "user_id")
            val categoryIndex = CursorUtil.columnIndexOrThrow(statement, "category")
            val descriptionIndex = CursorUtil.columnIndexOrThrow(statement, "description")
            val bannerIndex = CursorUtil.columnIndexOrThrow(statement, "banner")
            val isVerifiedIndex = CursorUtil.columnIndexOrThrow(statement, "is_verified")
            val orderedAtIndex = CursorUtil.columnIndexOrThrow(statement, "ordered_at")
            val addedIndex = CursorUtil.columnIndexOrThrow(statement, "added")
            // Only the first row is read; any further rows the query returns are ignored.
            if (statement.step()) {
                val rowAlbumId = statement.getText(albumIdIndex)
                val name = statement.getText(nameIndex)
                val iconUrl = statement.getText(iconUrlIndex)
                val createdAt = statement.getText(createdAtIndex)
                val updateAt = statement.getText(updateAtIndex)
                val userId = statement.getText(userIdIndex)
                val category = statement.getText(categoryIndex)
                val description = statement.getText(descriptionIndex)
                // banner is the one column tested for SQL NULL; the other text columns are read
                // without that check.
                val banner =
                    if (statement.isNull(bannerIndex)) null else statement.getText(bannerIndex)
                // Integer flags become Boolean as nonzero true, so 0 gives false and 1 or any
                // other value gives true; added below follows the same rule.
                val isVerified = (statement.getLong(isVerifiedIndex).toInt()) != 0
                val orderedAt = statement.getLong(orderedAtIndex).toInt()
                val added = (statement.getLong(addedIndex).toInt()) != 0
                result = StickerAlbumRecord(rowAlbumId, name, iconUrl, createdAt, updateAt, userId, category, description, banner, isVerified, orderedAt, added)
            }
        } finally {
            // The finally block closes the statement even when binding, a column lookup or a row
            // read throws.
            statement.close()
        }
        return result
    }
}
