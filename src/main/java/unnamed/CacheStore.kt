/*
 * Listener that stores a string value under a key and fetches an entry by key and tag.
 */
package unnamed

interface CacheStore : Listener {
    fun store(
        key: String,
        value: String,
    )

    fun fetch(
        key: String,
        tag: String,
    ): CacheEntry
}
