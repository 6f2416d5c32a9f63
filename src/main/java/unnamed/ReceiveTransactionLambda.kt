/*
 * Passes the response data to chainDao.upsertChain. If data is null it stores nothing and returns
 * null.
 */
package unnamed

import unnamed.ChatRepository as AccountApi

suspend fun receiveTransaction(
    it: ApiResponse<*>,
    r: AccountApi
): Unit? {
    val c = it.data as ItemState? ?: return null
    r.chainDao.upsertChain(c)
    return Unit
}
