/*
 * Turns the rows of the statement returned by query(albumId) into a list of StickerRecord objects,
 * one per row.
 */
package unnamed

class StickerListLoader(
    private val albumId: String,
) {
    // Reads every row of the prepared statement into sticker records.
    suspend operator fun SQLite.invoke(): List<StickerRecord> {
        // The statement is closed by use below, even if reading a row throws.
        val statement = query(albumId)
        val list = mutableListOf<StickerRecord>()
        statement.use { st ->
            val iSticker = st.columnIndex("sticker_id")
            val iAlbum = st.columnIndex("album_id")
            val iName = st.columnIndex("name")
            val iUrl = st.columnIndex("asset_url")
            val iType = st.columnIndex("asset_type")
            val iWidth = st.columnIndex("asset_width")
            val iHeight = st.columnIndex("asset_height")
            val iCreated = st.columnIndex("created_at")
            val iLastUse = st.columnIndex("last_use_at")

            // step advances one row and returns false when none remain, so an empty result gives
            // an empty list.
            while (st.step()) {
                list.add(
                    StickerRecord(
                        stickerId = st.getText(iSticker),
                        albumId = if (st.isNull(iAlbum)) null else st.getText(iAlbum),
                        name = st.getText(iName),
                        assetUrl = st.getText(iUrl),
                        assetType = st.getText(iType),
                        assetWidth = st.getLong(iWidth).toInt(),
                        assetHeight = st.getLong(iHeight).toInt(),
                        createdAt = st.getText(iCreated),
                        lastUseAt = if (st.isNull(iLastUse)) null else st.getText(iLastUse),
                    ),
                )
            }
        }
        return list
    }
}
