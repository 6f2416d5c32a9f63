/*
 * Passes an ObserveItemTransaction built from key, metaData and parentKey to x8p.d with the
 * repository database, returning the untyped result.
 */
package unnamed

class ObserveItemCoroutine(
    val repository: ItemLookupDao,
    val key: String,
    val metaData: String,
    val parentKey: String,
) {
    suspend operator fun invoke(): Any? {
        return x8p.d(
            repository.db,
            true,
            false,
            ObserveItemTransaction(key, metaData, parentKey),
        )
    }
}
