/*
 * Runs one statement prepared from sessionId with identityKey and signature bound as text
 * parameters 1 and 2, and closes it in finally even when binding or stepping throws.
 */
package unnamed

class SignedPreKeyInsertAction(
    private val scope: SqlConnection,
    private val sessionId: String,
    private val identityKey: String,
    private val signature: String
) {
    suspend operator fun invoke() {
        val statement = scope.prepare(sessionId)
        try {
            statement.bindText(1, identityKey)
            statement.bindText(2, signature)
            statement.step()
        } finally {
            statement.close()
        }
    }
}
