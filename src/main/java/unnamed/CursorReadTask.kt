/*
 * Reads column 0 of the first result row as a Long, or 0 when there is no row.
 */
package unnamed

class CursorReadTask(private val sql: String) {
    suspend fun SqlConnection.run(): Long =
        prepare(sql).use { stmt ->
            if (stmt.step()) {
                stmt.getLong(0)
            } else {
                0L
            }
        }
}
