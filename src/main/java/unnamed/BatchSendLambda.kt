/*
 * Coroutine block that upserts the one MessageItem read from the ApiResponse through the owner
 * repository's DAO, cast to MessageDao.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class BatchSendLambda(
    private val owner: AlertViewModel2,
    private val messageProvider: ApiResponse<MessageItem>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (owner.repository.dao as MessageDao).upsertAll(arrayOf(messageProvider.get()))
    }
}
