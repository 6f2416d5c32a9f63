/*
 * Runs a query with one text argument and returns the first column of the first row. It returns
 * null when there is no row or the value is SQL NULL, and the statement is closed either way.
 */
package unnamed

class StringQueryLambda2(
    private val sql: String,
    private val argument: String,
) {
    suspend operator fun invoke(connection: SqlConnection): String? {
        val statement = connection.prepare(sql)
        try {
            // Parameters are bound from index 1, while result columns are read from index 0.
            statement.bindText(1, argument)
            if (statement.step()) {
                return if (statement.isNull(0)) null else statement.getText(0)
            }
            return null
        } finally {
            statement.close()
        }
    }
}
