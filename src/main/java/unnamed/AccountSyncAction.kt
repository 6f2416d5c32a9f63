/*
 * Fetches the account by accountId. On a successful response it stores accountId with accountKey
 * through the repository's DAO and returns true; otherwise it reports the error code and
 * description and returns false.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class AccountSyncAction(
    private val repository: AccountRepository,
    private val accountId: String,
    private val accountKey: String
) {
    suspend operator fun invoke(scope: CoroutineScope): Boolean {
        val response = repository.source.service.fetch(accountId)
        if (response.isSuccessful) {
            (repository.source.dao as FavoriteAppDaoImpl).save(accountId, accountKey)
            return true
        }
        LoggingExceptionHandler3.handle(response.errorCode, response.errorDescription, null)
        return false
    }
}
