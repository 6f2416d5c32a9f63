/*
 * Suspends while the client's service confirms the given id, then returns the service's result.
 */
package unnamed

class ConfirmCoroutine(
    private val repository: Client,
    private val id: String,
) {
    suspend fun invokeSuspend(): Any? {
        return repository.service.confirm(id)
    }
}
