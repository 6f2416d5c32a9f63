package unnamed

/** What ErrorHandlerCoroutine calls on a conversation after an error. */
interface ErrorHandlerHost {
    suspend fun updateState(conversationId: String)

    suspend fun refresh(conversationId: String)
}
