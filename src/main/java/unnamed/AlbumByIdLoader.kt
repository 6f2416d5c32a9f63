package unnamed

import androidx.sqlite.SQLiteConnection as SqlConnection

/** Carregamento de um álbum específico por id. */
class AlbumByIdLoader(private val query: String, private val albumId: String) {
    /**
     * Returns null when no row matches. Only the first row is read, even if the query yields more.
     */
    fun SqlConnection.load(): ConversationInfo? {
        val statement = prepare(query)
        var result: ConversationInfo? = null
        try {
            // Bind indexes start at 1.
            statement.bindText(1, albumId)
            // Column indexes are looked up by name once, before stepping.
            val albumIdIndex = ColumnLookup.indexOf(statement, "album_id")
            val nameIndex = ColumnLookup.indexOf(statement, "name")
            val iconUrlIndex = ColumnLookup.indexOf(statement, "icon_url")
            val createdAtIndex = ColumnLookup.indexOf(statement, "created_at")
            val updateAtIndex = ColumnLookup.indexOf(statement, "update_at")
            val userIdIndex = ColumnLookup.indexOf(statement, "user_id")
            val categoryIndex = ColumnLookup.indexOf(statement, "category")
            val descriptionIndex = ColumnLookup.indexOf(statement, "description")
            val bannerIndex = ColumnLookup.indexOf(statement, "banner")
            val isVerifiedIndex = ColumnLookup.indexOf(statement, "is_verified")
            val orderedAtIndex = ColumnLookup.indexOf(statement, "ordered_at")
            val addedIndex = ColumnLookup.indexOf(statement, "added")
            if (statement.step()) {
                val rowAlbumId = statement.getText(albumIdIndex)
                val name = statement.getText(nameIndex)
                val iconUrl = statement.getText(iconUrlIndex)
                val createdAt = statement.getText(createdAtIndex)
                val updateAt = statement.getText(updateAtIndex)
                val userId = statement.getText(userIdIndex)
                val category = statement.getText(categoryIndex)
                val description = statement.getText(descriptionIndex)
                // Only banner is checked for SQL NULL; the other text columns are read directly.
                val banner =
                    if (statement.isNull(bannerIndex)) null else statement.getText(bannerIndex)
                // Any non-zero integer counts as true.
                val isVerified = (statement.getLong(isVerifiedIndex).toInt()) != 0
                // The stored Long is narrowed to Int.
                val orderedAt = statement.getLong(orderedAtIndex).toInt()
                val added = (statement.getLong(addedIndex).toInt()) != 0
                result = ConversationInfo(rowAlbumId, name, iconUrl, createdAt, updateAt, userId, category, description, banner, isVerified, orderedAt, added)
            }
        } finally {
            // Runs even if binding or reading throws, so the statement is always closed.
            statement.close()
        }
        return result
    }
}
