/*
 * Queries the repository's token store with the given keys and hands the resulting map to the
 * callback.
 */
package unnamed

internal class CollectSetCoroutine(
    private val source: TokenRepository,
    private val keys: LinkedHashSet<String>,
    private val onCollected: CollectCallback
) {

    suspend operator fun invoke() {
        val store = source.tokenStore
        val map = store.query(keys)
        onCollected.invoke(map)
    }
}
