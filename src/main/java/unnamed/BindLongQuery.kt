/*
 * Runs a prepared SQLite query that binds key at position 1 and each string in params at positions
 * 2 onward, in iteration order, and returns the first column of the first row as a Long.
 */
package unnamed

import androidx.sqlite.SQLiteConnection

class BindLongQuery(
    val sql: String,
    val key: Long,
    val params: Collection<String>
) {
    suspend fun execute(connection: SQLiteConnection): Long {
        val stmt = connection.prepare(sql)
        return try {
            stmt.bindLong(1, key)
            var index = 2
            for (param in params) {
                stmt.bindText(index++, param)
            }
            // The result is 0 when step() returns false.
            val value = if (stmt.step()) stmt.getLong(0) else 0L
            value
        } finally {
            // The statement is closed here, so it is released even when binding or step() throws.
            stmt.close()
        }
    }
}
