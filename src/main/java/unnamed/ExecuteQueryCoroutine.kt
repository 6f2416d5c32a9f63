/*
 * Runs a SQL statement with one step and reads no rows; finally closes the statement even if step
 * throws.
 */
package unnamed

class ExecuteQueryCoroutine(
    private val sql: String,
) {
    suspend fun run(conn: SqlConnection) {
        val stmt = conn.prepare(sql)
        try {
            stmt.step()
        } finally {
            stmt.close()
        }
    }
}
