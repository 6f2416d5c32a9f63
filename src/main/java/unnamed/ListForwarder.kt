/*
 * Hands the list to the repository source's handler and returns its result.
 */
package unnamed

class ListForwarder(
    private val repository: SheetDelegate,
) {
    suspend fun forward(scope: List<*>): Any? {
        return repository.source.handler.handle(scope)
    }
}
