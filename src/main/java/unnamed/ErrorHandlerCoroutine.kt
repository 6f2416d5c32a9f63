/*
 * Updates and then refreshes the owner's state for one conversation, and always reports false.
 */
package unnamed

class ErrorHandlerCoroutine(
    val owner: ErrorHandlerHost,
    val conversationId: String,
) {
    suspend fun run(): Boolean {
        owner.updateState(conversationId)
        owner.refresh(conversationId)
        return false
    }
}
