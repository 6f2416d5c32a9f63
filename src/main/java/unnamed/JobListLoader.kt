/*
 * Loads Job rows from a database statement. The query is prepared, the caller's arguments are
 * bound through SqlArgs in the order given, and column positions are looked up once by name. Each
 * stepped row then becomes one Job, and the statement is closed in the finally block whether
 * loading returns or throws.
 */
package unnamed

/**
 * Reads every row of a caller-supplied query into Job objects, its arguments bound in order. The
 * query must return the columns named below.
 */
internal class JobListLoader(private val query: String) {
    fun load(database: Database, vararg args: Any?): List<Job> {
        val statement = database.prepare(query)
        try {
            // The vararg is copied into an Array<Any?> so SqlArgs.bind receives the arguments as
            // one array; the query's placeholders must match them in count and order.
            SqlArgs.bind(statement, arrayOf(*args))
            val columnJobId = CursorUtil.getColumnIndex(statement, "job_id")
            val columnAction = CursorUtil.getColumnIndex(statement, "action")
            val columnCreatedAt = CursorUtil.getColumnIndex(statement, "created_at")
            val columnOrderId = CursorUtil.getColumnIndex(statement, "order_id")
            val columnPriority = CursorUtil.getColumnIndex(statement, "priority")
            val columnUserId = CursorUtil.getColumnIndex(statement, "user_id")
            val columnBlazeMessage = CursorUtil.getColumnIndex(statement, "blaze_message")
            val columnConversationId = CursorUtil.getColumnIndex(statement, "conversation_id")
            val columnResendMessageId = CursorUtil.getColumnIndex(statement, "resend_message_id")
            val columnRunCount = CursorUtil.getColumnIndex(statement, "run_count")

            val result = mutableListOf<Job>()
            // order_id, user_id, blaze_message, conversation_id and resend_message_id are checked
            // for NULL and become null; job_id, action, created_at, priority and run_count are
            // read without that check.
            while (statement.step()) {
                val entry = Job(
                    jobId = statement.getText(columnJobId),
                    action = statement.getText(columnAction),
                    createdAt = statement.getText(columnCreatedAt),
                    orderId = if (!statement.isNull(columnOrderId)) statement.getLong(columnOrderId).let {
                        it.toInt()
                    } else {
                        null
                    },
                    priority = statement.getLong(columnPriority).let { it.toInt() },
                    userId = if (!statement.isNull(columnUserId)) statement.getText(columnUserId) else null,
                    blazeMessage = if (!statement.isNull(columnBlazeMessage)) statement.getText(
                        columnBlazeMessage
                    ) else null,
                    conversationId = if (!statement.isNull(columnConversationId)) statement.getText(
                        columnConversationId
                    ) else null,
                    resendMessageId = if (!statement.isNull(columnResendMessageId)) statement.getText(
                        columnResendMessageId
                    ) else null,
                    runCount = statement.getLong(columnRunCount).let { it.toInt() }
                )
                result += entry
            }
            return result
        } finally {
            statement.close()
        }
    }
}
