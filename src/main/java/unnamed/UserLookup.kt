/*
 * Exposes a Source that suspends while it loads one value by string key.
 */
package unnamed

interface UserLookup {
    val source: Source

    interface Source {
        suspend fun load(key: String): Any?
    }
}
