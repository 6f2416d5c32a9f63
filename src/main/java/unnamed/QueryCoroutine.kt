/*
 * Keeps a query text with chat and sender ids and, when invoked, hands them as a QueryBlock to
 * x8p.d with the owner's database.
 */
package unnamed

class QueryCoroutine(
    private val owner: TokenDaoImpl2,
    private val queryText: String,
    private val chatId: String,
    private val senderId: String,
) {
    public suspend operator fun invoke(): NumberView? =
        x8p.d(TokenDaoImpl2.getDb(owner), true, false,
            QueryBlock(queryText = queryText, chatId = chatId, senderId = senderId)
        )
}
