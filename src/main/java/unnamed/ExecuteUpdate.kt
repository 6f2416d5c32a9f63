/*
 * Runs a SQL statement with one text argument bound at index 1, always closing the statement.
 */
package unnamed

class ExecuteUpdate(
    private val sql: String,
    private val argument: String,
) {
    fun execute(conn: SqlConnection) {
        val statement = conn.prepare(sql)
        try {
            statement.bindText(1, argument)
            statement.step()
        } finally {
            statement.close()
        }
    }
}
