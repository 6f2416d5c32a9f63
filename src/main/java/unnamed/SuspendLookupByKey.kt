/*
 * Suspends while the repository's api looks up a value for the key.
 */
package unnamed

suspend fun ChatRepository.lookupByKey(key: String): Any? = api.lookup(key)
