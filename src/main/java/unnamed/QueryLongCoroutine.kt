/*
 * Returns the first column of the first row as a Long, or 0 when the query yields no rows. The
 * statement is closed in finally.
 */
package unnamed

class QueryLongCoroutine(
    private val sql: String,
) {
    suspend fun run(conn: SqlConnection): Long {
        val stmt = conn.prepare(sql)
        return try {
            if (stmt.step()) stmt.getLong(0) else 0L
        } finally {
            stmt.close()
        }
    }
}
