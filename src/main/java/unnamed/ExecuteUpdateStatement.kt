/*
 * Runs sql once on a connection, binding value to both placeholders 1 and 2, and closes the
 * statement even when a step fails.
 */
package unnamed

class ExecuteUpdateStatement(
    val sql: String,
    val value: String,
) {
    suspend fun SqlConnection.run() {
        val stmt = prepare(sql);
        try {
            stmt.bindText(1, value);
            stmt.bindText(2, value);
            stmt.step()
        } finally {
            stmt.close()
        }
    }
}
