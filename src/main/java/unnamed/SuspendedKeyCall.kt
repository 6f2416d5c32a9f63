/*
 * Runs a suspending search for the key on the source's api.
 */
package unnamed

public suspend fun SuspendedKeyCall(source: WalletSearchQuery, key: String): Any? {
    return source.api.search(key)
}
