/*
 * Suspending lookup of one entry by key in the repository's local store.
 */
package unnamed

class LoadItemCoroutine(
    private val store: ChatRepository,
    private val key: String
) {
    suspend fun invoke(): Any? = store.localStore.loadByKey(key)
}
