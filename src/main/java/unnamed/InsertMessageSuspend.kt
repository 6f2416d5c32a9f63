/*
 * Inserts one message row. It prepares sql, binds eleven positional parameters, steps once, and
 * closes the statement in a finally block. The statement is released whether binding or stepping
 * succeeds or throws.
 */
package unnamed

suspend fun SqlConnection.insertMessageSuspend(
    sql: String,
    conversationId: String,
    userId: String,
    messageId: String,
    category: String?,
    content: String?,
    mediaUrl: String?,
    createdAt: String,
    mediaSize: Long?,
    status: Int,
    mediaMime: String,
) {
    val statement: SqlStatement = prepare(sql)
    try {
        statement.bindText(1, conversationId)
        statement.bindText(2, userId)
        statement.bindText(3, messageId)
        // Nullable arguments are bound as SQL NULL when absent and as text or long otherwise.
        // Required arguments are bound directly.
        if (category == null) {
            statement.bindNull(4)
        } else {
            statement.bindText(4, category)
        }
        if (content == null) {
            statement.bindNull(5)
        } else {
            statement.bindText(5, content)
        }
        // Parameter 6 is also filled from content, so it gets the same text or NULL as parameter
        // 5.
        if (content == null) {
            statement.bindNull(6)
        } else {
            statement.bindText(6, content)
        }
        if (mediaUrl == null) {
            statement.bindNull(7)
        } else {
            statement.bindText(7, mediaUrl)
        }
        statement.bindText(8, createdAt)
        if (mediaSize == null) {
            statement.bindNull(9)
        } else {
            statement.bindLong(9, mediaSize)
        }
        // status is widened to Long because integers are bound through bindLong.
        statement.bindLong(10, status.toLong())
        statement.bindText(11, mediaMime)
        statement.step()
    } finally {
        statement.close()
    }
}
