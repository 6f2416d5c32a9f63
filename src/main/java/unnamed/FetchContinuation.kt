/*
 * Forwards a key and value to the API held by the remote source and returns the API's result.
 */
package unnamed

internal suspend fun fetch(repo: SnapshotRemoteSource, key: String, value: String): Any? {
    val accountApi = repo.api

    return accountApi.fetch(key, value)
}
