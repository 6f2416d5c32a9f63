/*
 * Fetches a key for the given value through the wallet repository's remote API.
 */
package unnamed

suspend fun fetchRepositoryKeyCoroutine(repo: AccountRepository, value: String): Any {
    val repository = repo.walletRepository
    return repository.remoteApi.fetchKey(value)
}
