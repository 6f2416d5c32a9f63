/*
 * Runs a caller-supplied query whose two positional parameters are the expiry value and a row
 * limit, in that order, and turns each returned row into an ExpiringMessage. The statement is
 * closed in every case, including when binding or reading throws.
 */
package unnamed

internal class ExpiringMessageLoader(
    private val query: String,
    private val expireIn: Long,
    private val limit: Int,
) {
    fun load(database: Database): List<ExpiringMessage> {
        val statement = database.prepare(query)
        try {
            statement.bindLong(1, expireIn)
            statement.bindLong(2, limit.toLong())

            val columnMessageId = CursorUtil.getColumnIndex(statement, "message_id")
            val columnExpireIn = CursorUtil.getColumnIndex(statement, "expire_in")
            val columnExpireAt = CursorUtil.getColumnIndex(statement, "expire_at")

            val result = mutableListOf<ExpiringMessage>()
            while (statement.step()) {
                // expire_at is the only column checked for NULL, and it becomes null in that case;
                // message_id and expire_in are read as they are.
                val entry = ExpiringMessage(
                    messageId = statement.getText(columnMessageId),
                    expireIn = statement.getLong(columnExpireIn),
                    expireAt = if (!statement.isNull(columnExpireAt)) statement.getLong(columnExpireAt) else null
                )
                result += entry
            }
            return result
        } finally {
            statement.close()
        }
    }
}
