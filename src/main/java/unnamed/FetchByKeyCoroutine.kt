/*
 * Returns whatever the repository's api yields for the given key.
 */
package unnamed

suspend fun fetchByKeyCoroutine(host: ChatRepository, key: String): Any? {
    return host.api.fetchByKey(key)
}
