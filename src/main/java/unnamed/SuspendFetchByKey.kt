/*
 * Suspends while the repository's api fetches a value for the key.
 */
package unnamed

suspend fun AccountRepository.fetchByKey(key: String): Any? = api.fetch(key)
