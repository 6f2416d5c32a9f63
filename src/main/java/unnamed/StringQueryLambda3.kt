/*
 * Runs a one-argument query and returns the first row's first column as text.
 */
package unnamed

fun queryString(scope: SqlConnection, sql: String, argument: String): String? {
    val statement = scope.prepare(sql)
    try {
        statement.bindText(1, argument)

        // Gives null both when no row comes back and when that column is NULL.
        return if (statement.step() && !statement.isNull(0)) {
            statement.getText(0)
        } else {
            null
        }
    } finally {
        // Closes the statement on every path, including when binding or stepping throws.
        statement.close()
    }
}
