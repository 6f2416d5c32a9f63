/*
 * Runs a query with two bound integer parameters on a SQLiteConnection and maps each result row to
 * a StickerRecord, in the order the rows arrive. The object can be passed wherever a suspend
 * (SQLiteConnection) -> list function is expected. The statement is closed in every case, whether
 * mapping succeeds or throws.
 */
package unnamed

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

class StickerListQuery(
    private val sql: String,
    private val firstArgument: Long,
    private val secondArgument: Int,
) : suspend (SQLiteConnection) -> ArrayList<StickerRecord> {

    override suspend fun invoke(connection: SQLiteConnection): ArrayList<StickerRecord> {
        val statement = connection.prepare(sql)
        try {
            // Parameters are numbered from 1, so the SQL must have at least two placeholders.
            // secondArgument is widened to Long, which keeps its value.
            statement.bindLong(1, firstArgument)
            statement.bindLong(2, secondArgument.toLong())
            // Column indexes are looked up once by name before the loop. Each lookup throws if the
            // result lacks that column, so the SQL must select all nine.
            val stickerIdIndex = getColumnIndexOrThrow(statement, "sticker_id")
            val albumIdIndex = getColumnIndexOrThrow(statement, "album_id")
            val nameIndex = getColumnIndexOrThrow(statement, "name")
            val assetUrlIndex = getColumnIndexOrThrow(statement, "asset_url")
            val assetTypeIndex = getColumnIndexOrThrow(statement, "asset_type")
            val assetWidthIndex = getColumnIndexOrThrow(statement, "asset_width")
            val assetHeightIndex = getColumnIndexOrThrow(statement, "asset_height")
            val createdAtIndex = getColumnIndexOrThrow(statement, "created_at")
            val lastUseAtIndex = getColumnIndexOrThrow(statement, "last_use_at")
            val list = ArrayList<StickerRecord>()
            // step returns true for each row and false after the last one, so an empty result
            // gives an empty list.
            while (statement.step()) {
                val stickerId = statement.getText(stickerIdIndex)
                // album_id and last_use_at are the only columns checked for NULL and become
                // nullable fields. The other text columns are read directly.
                val albumId = if (statement.isNull(albumIdIndex)) null else statement.getText(albumIdIndex)
                val name = statement.getText(nameIndex)
                val assetUrl = statement.getText(assetUrlIndex)
                val assetType = statement.getText(assetTypeIndex)
                // Width and height are read as 64-bit values and narrowed with toInt, which keeps
                // the low 32 bits. For example, 4294967297 becomes 1.
                val assetWidth = statement.getLong(assetWidthIndex).toInt()
                val assetHeight = statement.getLong(assetHeightIndex).toInt()
                val createdAt = statement.getText(createdAtIndex)
                val lastUseAt = if (statement.isNull(lastUseAtIndex)) null else statement.getText(lastUseAtIndex)
                list.add(
                    StickerRecord(
                        stickerId,
                        albumId,
                        name,
                        assetUrl,
                        assetType,
                        assetWidth,
                        assetHeight,
                        createdAt,
                        lastUseAt,
                    )
                )
            }
            return list
        } finally {
            // Closing in finally releases the statement even when a column lookup or a read
            // throws.
            statement.close()
        }
    }
}
