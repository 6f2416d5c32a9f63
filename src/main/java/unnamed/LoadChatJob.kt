/*
 * Hands combine a session reset for the conversation plus success, failure, error and
 * after-success handlers, each calling back into the same store with the conversation or user id.
 */
package unnamed

class LoadChatJob(
    private val repository: WalletStore,
    private val conversationId: String,
    private val userId: String
) {
    suspend fun run() {
        combine(
            { repository.resetSession(conversationId) },
            onSuccess = { repository.onSessionReset() },
            onFailure = { repository.onResetFailed(userId) },
            onError = { repository.onResetError(userId) },
            afterSuccess = { repository.onConversationReset(conversationId) },
        )
    }
}
