/*
 * Forwards conversation id, message id, user id, session id and payload unchanged to the remote
 * repository's request and returns its result.
 */
package unnamed

import java.io.Serializable

class RemoteMessageRequest(
    private val repository: ChatRepository2,
    private val conversationId: String,
    private val messageId: String,
    private val userId: String,
    private val sessionId: String,
    private val payload: String,
) {
    suspend fun send(): Serializable? {
        return repository.remoteRepository.request(conversationId, messageId, userId, sessionId, payload)
    }
}
