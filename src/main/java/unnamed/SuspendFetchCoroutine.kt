/*
 * Invoking this delegates to the repository to fetch the stored item's page at the stored index.
 */
package unnamed

class SuspendFetchCoroutine(
    private val repository: TransferRepository,
    private val item: IndexedProvider,
    private val pageIndex: Int
) {
    suspend operator fun invoke(scope: SharedSource): Any? {
        return repository.fetchPage(scope, item, pageIndex)
    }
}
