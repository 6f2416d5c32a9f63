/*
 * Prepares the given SQL on a connection and binds the conversation id and user id to parameters 1
 * and 2. Only the first result row becomes a ParticipantSession, and null comes back when no row
 * matches. Calling the object as a function runs the same load, and use closes the statement
 * either way.
 */
package unnamed

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

class ParticipantSessionQuery(
    private val query: String,
    private val conversationId: String,
    private val userId: String,
) : (SQLiteConnection) -> ParticipantSession? {
    override fun invoke(db: SQLiteConnection): ParticipantSession? = load(db)

    fun load(db: SQLiteConnection): ParticipantSession? {
        return db.prepare(query).use { statement ->
            statement.bindText(1, conversationId)
            statement.bindText(2, userId)
            val columnConversationId = getColumnIndexOrThrow(statement, "conversation_id")
            val columnUserId = getColumnIndexOrThrow(statement, "user_id")
            val columnSessionId = getColumnIndexOrThrow(statement, "session_id")
            val columnPublicKey = getColumnIndexOrThrow(statement, "public_key")
            if (statement.step()) {
                // Only public_key may be NULL; the other three columns are read as required text.
                return@use ParticipantSession(statement.getText(columnConversationId),
                    statement.getText(columnUserId), statement.getText(columnSessionId),
                    publicKey = if (statement.isNull(columnPublicKey)) null else statement.getText(columnPublicKey))
            } else {
                return@use null
            }
        }
    }
}
