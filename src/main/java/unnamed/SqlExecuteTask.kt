/*
 * Prepares sql, binds argument to parameter 1, steps once, and closes the statement even when
 * binding or stepping throws.
 */
package unnamed

class SqlExecuteTask(
    private val sql: String,
    private val argument: String,
) {

    suspend fun run(database: SqlConnection) {
        val stmt = database.prepare(sql)
        try {
            stmt.bindText(1, argument)
            stmt.step()
        } finally {
            stmt.close()
        }
    }
}
