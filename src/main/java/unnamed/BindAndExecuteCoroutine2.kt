/*
 * Prepares the SQL, binds p1 and p2 as text to parameters 1 and 2, steps once, and closes the
 * statement even if binding or stepping throws.
 */
package unnamed
import androidx.sqlite.SQLiteStatement as SqliteStatement

public suspend fun SqlConnection.bindAndExecute(
    sql: String,
    p1: String,
    p2: String,
) {
    val statement: SqliteStatement = prepare(sql)
    try {
        statement.bindText(1, p1)
        statement.bindText(2, p2)
        statement.step()
    } finally {
        statement.close()
    }
}
