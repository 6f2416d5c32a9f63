package unnamed

import androidx.sqlite.SQLiteConnection

/**
 * Upserts the token on the given connection through the DAO's adapter.
 */
fun upsertTokenTask(dao: TokenDao, token: TokenEntity): suspend (SQLiteConnection) -> Unit = { connection ->
    val jadapter = dao.getUpsertAdapter()
    jadapter.upsert(connection, token)
}
