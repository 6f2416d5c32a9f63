/*
 * Inserts all given token-extra entities on the supplied connection through the DAO's insert
 * adapter.
 */
package unnamed

import androidx.sqlite.SQLiteConnection as SqlConnection

internal suspend inline fun processChunks(
    chunk: SqlConnection,
    dao: TokenExtraDao,
    entities: Array<TokensExtra>
) {
    val insertAdapter =
        TokenExtraDao.getInsertAdapter(dao)
    insertAdapter.insert(chunk, entities)
}
