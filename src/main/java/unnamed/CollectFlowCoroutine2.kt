/*
 * Builds a suspend block that upserts one token through the dao's upsert adapter on whatever
 * connection it is later given.
 */
package unnamed

import androidx.sqlite.SQLiteConnection

fun upsertTokenTask(dao: TokenDaoImpl, token: TokenEntity): suspend (SQLiteConnection) -> Unit = { connection ->
    val jadapter = TokenDaoImpl.`access$getUpsertAdapter$p`(dao)
    jadapter.upsert(connection, token)
}
