/*
 * Executes one write statement with five positional parameters: the three nullable values bind SQL
 * NULL when absent, and walletId and assetKey fill the last two. A single step runs it, and the
 * statement is closed even on failure.
 */
package unnamed

import androidx.sqlite.SQLiteConnection

public suspend fun UpdateRecordCoroutine(
    connection: SQLiteConnection,
    sql: String,
    assetId: String?,
    offset: Long?,
    recordId: String?,
    walletId: String,
    assetKey: String,
) {
    val statement = connection.prepare(sql)
    try {
        if (assetId == null) {
            statement.bindNull(1)
        } else {
            statement.bindText(1, assetId)
        }
        if (offset == null) {
            statement.bindNull(2)
        } else {
            statement.bindLong(2, offset)
        }
        if (recordId == null) {
            statement.bindNull(3)
        } else {
            statement.bindText(3, recordId)
        }
        statement.bindText(4, walletId)
        statement.bindText(5, assetKey)
        // The step result is not checked, since the statement is run only for its effect.
        statement.step()
    } finally {
        statement.close()
    }
}
