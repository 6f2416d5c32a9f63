/*
 * Runs a query with text arguments and returns the first column of its first row as a Long.
 */
package unnamed

class SqlLongQueryCoroutine(
    val sql: String,
    val bindArgs: Collection<String>,
) : suspend (SqlConnection) -> Long {
    override suspend fun invoke(connection: SqlConnection): Long {
        val statement = connection.prepare(sql)
        try {
            // SQL parameter indices start at 1, so the first argument binds to index 1.
            bindArgs.forEachIndexed { index, arg -> statement.bindText(index + 1, arg) }
            // A query that returns no row yields 0; the finally block closes the statement even
            // when binding or stepping throws.
            return if (statement.step()) statement.getLong(0) else 0L
        } finally {
            statement.close()
        }
    }
}
