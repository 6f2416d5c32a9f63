/*
 * Turns one query on a given connection into Message objects. It binds the arguments, finds each
 * column's index by name once, then builds one Message per stepped row, and closes the statement
 * however the read ends.
 */
package unnamed

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import one.mixin.android.vo.Message

/** Reads the `messages` rows a `SELECT *` (or `m.*`) query gives, its arguments bound in order (see SqlArgs). */
class MessageRowsBlock(
    val sql: String,
    private vararg val args: Any?,
) : (SQLiteConnection) -> List<Message> {
    override fun invoke(connection: SQLiteConnection): List<Message> {
        val statement = connection.prepare(sql)
        try {
            SqlArgs.bind(statement, arrayOf(*args))
            // Indexes are looked up by name, so the query's column order doesn't matter, but a
            // result missing any listed column throws before a row is read.
            val column = COLUMNS.map { getColumnIndexOrThrow(statement, it) }
            val rows = ArrayList<Message>()
            while (statement.step()) {
                // A NULL column reads as null; the !! on id, conversation_id, user_id, category,
                // status and created_at throws if any of those is NULL.
                fun text(i: Int) = if (statement.isNull(column[i])) null else statement.getText(column[i])
                fun long(i: Int) = if (statement.isNull(column[i])) null else statement.getLong(column[i])
                fun blob(i: Int) = if (statement.isNull(column[i])) null else statement.getBlob(column[i])
                // media_width and media_height are read as Long and cut to Int with toInt.
                rows.add(
                    Message(
                        text(0)!!, text(1)!!, text(2)!!, text(3)!!, text(4), text(5), text(6), long(7), text(8),
                        long(9)?.toInt(), long(10)?.toInt(), text(11), text(12), text(13), blob(14), blob(15), text(16),
                        text(17)!!, text(18)!!, text(19), text(20), text(21), text(22), text(23), text(24), text(25),
                        text(26), blob(27), text(28), text(29), text(30), text(31),
                    ),
                )
            }
            return rows
        } finally {
            // Runs even when binding or a !! throws, so the statement is never left open.
            statement.close()
        }
    }

    companion object {
        /** The columns in the order of Message's constructor. */
        private val COLUMNS = listOf(
            "id", "conversation_id", "user_id", "category", "content", "media_url", "media_mime_type", "media_size",
            "media_duration", "media_width", "media_height", "media_hash", "thumb_image", "thumb_url", "media_key",
            "media_digest", "media_status", "status", "created_at", "action", "participant_id", "snapshot_id",
            "hyperlink", "name", "album_id", "sticker_id", "shared_user_id", "media_waveform", "media_mine_type",
            "quote_message_id", "quote_content", "caption",
        )
    }
}
