/*
 * Prepares the SQL on the connection, steps it once, and closes the statement even if stepping
 * throws.
 */
package unnamed

class RunSqlContinuation(private val sql: String) {

    fun run(connection: SqlConnection) {
        val statement = connection.prepare(sql)
        try {
            statement.step()
        } finally {
            statement.close()
        }
    }
}
