/*
 * Runs one statement prepared from sessionId with keyId bound as its first parameter, and closes
 * it in finally even if binding or stepping throws.
 */
package unnamed

class SignedPreKeyDeleteAction(
    private val scope: SqlConnection,
    private val sessionId: String,
    private val keyId: Int
) {
    suspend operator fun invoke() {
        val statement = scope.prepare(sessionId)
        try {
            statement.bindLong(1, keyId.toLong())
            statement.step()
        } finally {
            statement.close()
        }
    }
}
