/*
 * Fetches the encrypted chat for one conversation and user from the repository's chat store, or
 * null.
 */
package unnamed

class ChatFetchCall(
    private val repository: KeyRepository,
    private val conversationId: String,
    private val userId: String,
) {
    suspend fun call(): EncryptedChat? {
        return repository.chatRepository.store.fetchChat(conversationId, userId)
    }
}
