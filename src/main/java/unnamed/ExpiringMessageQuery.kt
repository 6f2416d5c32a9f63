/*
 * Runs a caller-supplied SQL query on a connection and maps its rows to ExpiringMessage values.
 * curTime is bound to parameter 1 and remainingSlots to parameter 2, so the SQL must use exactly
 * that order. The prepared statement is closed in a finally block, so it is released even when
 * binding or reading throws.
 */
package unnamed

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

class ExpiringMessageQuery(
    private val sql: String,
    private val curTime: Long,
    private val remainingSlots: Int,
) {
    suspend operator fun invoke(connection: SQLiteConnection): List<ExpiringMessage> {
        val statement = connection.prepare(sql)
        try {
            statement.bindLong(1, curTime)
            statement.bindLong(2, remainingSlots.toLong())
            // Each lookup throws if the query result lacks that column name, before any row is
            // read.
            val messageIdIndex = getColumnIndexOrThrow(statement, "message_id")
            val expireInIndex = getColumnIndexOrThrow(statement, "expire_in")
            val expireAtIndex = getColumnIndexOrThrow(statement, "expire_at")
            val items = arrayListOf<ExpiringMessage>()
            // step returns false once rows run out, so an empty result yields an empty list.
            while (statement.step()) {
                val messageId: String
                messageId = statement.getText(messageIdIndex)
                val expireIn: Long
                expireIn = statement.getLong(expireInIndex)
                val expireAt: Long?
                if (statement.isNull(expireAtIndex)) {
                    expireAt = null
                } else {
                    expireAt = statement.getLong(expireAtIndex)
                }
                val item: ExpiringMessage = ExpiringMessage(messageId, expireIn, expireAt)
                items.add(item)
            }
            return items
        } finally {
            statement.close()
        }
    }
}
