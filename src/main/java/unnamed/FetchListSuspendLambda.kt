/*
 * Returns friends from the session's user DAO when keyword is null or empty; otherwise searches
 * conversation users by token and keyword, also passing the account id or an empty string.
 */
package unnamed

class FetchListSuspendLambda(
    val keyword: String?,
    val session: ChatProcessor,
    val token: String,
) {
    suspend operator fun invoke(): List<Any> = session.handle.userDao.let { dao ->
        if (keyword.isNullOrEmpty() || keyword.isEmpty()) {
            dao.findFriends()
        } else {
            dao.searchUsersInConversation(
                token,
                keyword,
                keyword,
                Session.getAccountId() ?: "",
                // one week back
                DateFormats.iso.format(Timestamp.fromMillis(System.currentTimeMillis() - 604800000L)),
            )
        }
    }
}
