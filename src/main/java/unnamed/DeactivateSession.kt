/*
 * Asks the session repository's remote service to mark sessionId DEACTIVATED under key, and
 * returns its response.
 */
package unnamed

class DeactivateSession(
    val owner: ConversationViewModel,
    val key: String,
    val sessionId: String,
) {
    suspend fun invoke(): Any? {
        val repository = owner.sessionRepository();
        return repository.remote.service.updateStatus(key, StatusUpdate("DEACTIVATED", sessionId));
    }
}
