/*
 * Fetches the list for key through the repository API and stores it only when the fetch succeeds
 * with non-null data.
 */
package unnamed

class FetchAndStoreJob(
    private val repository: SyncRepository,
    private val key: String
) {

    suspend fun run() {
        val k = key
        val result = repository.store.api.fetch(k)
        if (result.isSuccess()) {
            val list = result.getData() as List<*>?
            if (list != null) {
                repository.store.save(k, list)
            }
        }
    }
}
