/*
 * Loads the first row of a one-argument query into an ItemEntry from four named columns, or
 * returns null when the query yields no row.
 */
package unnamed

class MessageRowLoader(
    private val sql: String,
    private val argument: String,
) {
    fun load(conn: SqlConnection): ItemEntry? {
        val statement = conn.prepare(sql)
        try {
            statement.bindText(1, argument)
            // Indexes are looked up by column name before stepping, so the query's column order
            // does not matter.
            val messageIdIndex = CursorUtil.columnIndex(statement, "message_id")
            val conversationIdIndex = CursorUtil.columnIndex(statement, "conversation_id")
            val mentionsIndex = CursorUtil.columnIndex(statement, "mentions")
            val hasReadIndex = CursorUtil.columnIndex(statement, "has_read")
            if (statement.step()) {
                val messageId = statement.getText(messageIdIndex)
                val conversationId = statement.getText(conversationIdIndex)
                val mentions = statement.getText(mentionsIndex)
                // has_read is read as an integer. Any nonzero value means read, so 0 gives false
                // and 1 gives true.
                val hasRead = statement.getLong(hasReadIndex).toInt() != 0
                return ItemEntry(messageId, conversationId, mentions, hasRead)
            }
            return null
        } finally {
            statement.close()
        }
    }
}
