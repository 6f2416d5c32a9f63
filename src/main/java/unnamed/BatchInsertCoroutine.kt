/*
 * Prepares the SQL, binds each argument as text, runs one step, and closes the statement even if
 * binding or stepping throws.
 */
package unnamed

class BatchInsertCoroutine(private val sql: String, private val bindArgs: List<String>) {
    suspend fun insert(connection: SqlConnection) {
        val statement = connection.prepare(sql)
        try {
            // Bind positions start at 1, so list index 0 binds to position 1.
            bindArgs.forEachIndexed { index, arg ->
                statement.bindText(index + 1, arg)
            }
            statement.step()
        } finally {
            statement.close()
        }
    }
}
