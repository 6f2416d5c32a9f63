/*
 * Runs a sticker query bound to one album id and maps each result row into a StickerRecord,
 * returning the records in row order. The statement is closed whether mapping finishes or throws.
 */
package unnamed

suspend fun stickerListQuery(database: SqlConnection, sql: String, albumId: String): ArrayList<StickerRecord> {
    val statement = database.prepare(sql)
    val arrayList = ArrayList<StickerRecord>()
    try {
        // The album id fills the first positional parameter of the SQL.
        statement.bindText(1, albumId)
        // Columns are located by name once, before any row is read, so the query's column order
        // does not matter.
        val stickerIdIndex = StatementColumns.columnIndex(statement, "sticker_id")
        val albumIdIndex = StatementColumns.columnIndex(statement, "album_id")
        val nameIndex = StatementColumns.columnIndex(statement, "name")
        val assetUrlIndex = StatementColumns.columnIndex(statement, "asset_url")
        val assetTypeIndex = StatementColumns.columnIndex(statement, "asset_type")
        val assetWidthIndex = StatementColumns.columnIndex(statement, "asset_width")
        val assetHeightIndex = StatementColumns.columnIndex(statement, "asset_height")
        val createdAtIndex = StatementColumns.columnIndex(statement, "created_at")
        val lastUseAtIndex = StatementColumns.columnIndex(statement, "last_use_at")
        while (statement.step()) {
            val text = statement.getText(stickerIdIndex)
            // album_id and last_use_at are the only columns checked for NULL; the other text
            // columns are read directly.
            val text2 = if (statement.isNull(albumIdIndex)) null else statement.getText(albumIdIndex)
            val text3 = statement.getText(nameIndex)
            val text4 = statement.getText(assetUrlIndex)
            val text5 = statement.getText(assetTypeIndex)
            // Width and height are read as Long and narrowed with toInt.
            val int = statement.getLong(assetWidthIndex).toInt()
            val int2 = statement.getLong(assetHeightIndex).toInt()
            val text6 = statement.getText(createdAtIndex)
            val text7 = if (statement.isNull(lastUseAtIndex)) null else statement.getText(lastUseAtIndex)
            arrayList.add(StickerRecord(text, text2, text3, text4, text5, int, int2, text6, text7))
        }
        return arrayList
    } finally {
        statement.close()
    }
}
