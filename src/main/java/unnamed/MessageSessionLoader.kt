/*
 * Loads a single resend-session row matched by message id, user id and session id into a
 * ResendSessionMessage, or null when nothing matches. It implements the function type (Database)
 * -> ResendSessionMessage?, so an instance can be passed wherever such a block is expected. The
 * statement is closed in finally on every path.
 */
package unnamed

class MessageSessionLoader(
    private val sql: String,
    private val messageId: String,
    private val userId: String,
    private val sessionId: String,
    continuation: kotlin.coroutines.Continuation<*>?,
) : (Database) -> ResendSessionMessage? {
    /**
     * Invoking the object runs the same query as load.
     */
    override fun invoke(scope: Database): ResendSessionMessage? = load(scope)

    fun load(scope: Database): ResendSessionMessage? {
        val statement = scope.prepare(sql)
        try {
            // The three values fill placeholders 1, 2 and 3 in this order, so the SQL must list
            // message id, user id and session id in that sequence.
            statement.bindText(1, messageId)
            statement.bindText(2, userId)
            statement.bindText(3, sessionId)
            val _columnIndexOfMessageId = CursorUtil.getColumnIndex(statement, "message_id")
            val _columnIndexOfUserId = CursorUtil.getColumnIndex(statement, "user_id")
            val _columnIndexOfSessionId = CursorUtil.getColumnIndex(statement, "session_id")
            val _columnIndexOfStatus = CursorUtil.getColumnIndex(statement, "status")
            val _columnIndexOfCreatedAt = CursorUtil.getColumnIndex(statement, "created_at")
            val _result: ResendSessionMessage?
            if (statement.step()) {
                val _tmpMessageId: String
                _tmpMessageId = statement.getText(_columnIndexOfMessageId)
                val _tmpUserId: String
                _tmpUserId = statement.getText(_columnIndexOfUserId)
                val _tmpSessionId: String
                _tmpSessionId = statement.getText(_columnIndexOfSessionId)
                val _tmpStatus: Int
                // status is read as a 64-bit integer and narrowed to Int.
                _tmpStatus = statement.getLong(_columnIndexOfStatus).toInt()
                val _tmpCreatedAt: String
                _tmpCreatedAt = statement.getText(_columnIndexOfCreatedAt)
                _result = ResendSessionMessage(_tmpMessageId,_tmpUserId,_tmpSessionId,_tmpStatus,_tmpCreatedAt)
            } else {
                _result = null
            }
            return _result
        } finally {
            statement.close()
        }
    }
}
