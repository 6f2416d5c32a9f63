/*
 * Fetches the value for key through the repository's account API, passing false as the second
 * argument.
 */
package unnamed

suspend fun loadStringCoroutine2(source: ChatRepository, key: String): Any? {
    val accountApi = source.accountApi
    val mode = AccountApi.mode
    return accountApi.fetch(key, false)
}
