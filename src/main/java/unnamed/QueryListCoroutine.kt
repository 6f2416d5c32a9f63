/*
 * Runs one SQL query and collects the first column of every result row as text.
 */
package unnamed

import java.util.ArrayList

class QueryListCoroutine(
    private val database: SqlConnection,
    private val sql: String
) {
    suspend fun invoke(): ArrayList<String> {
        val statement = database.prepare(sql)
        try {
            val users = ArrayList<String>()
            // Each successful `step` yields one row, and column 0 of that row is read as text.
            while (statement.step()) {
                users.add(statement.getText(0))
            }
            return users
        } finally {
            statement.close()
        }
    }
}
