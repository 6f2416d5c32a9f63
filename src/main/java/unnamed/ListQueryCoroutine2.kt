/*
 * Runs a query with text arguments and returns the first column of every result row as strings.
 */
package unnamed

private suspend fun listQuery(scope: SqlConnection, sql: String, args: List<String>): List<String> {
    val stmt = scope.prepare(sql)
    val result = mutableListOf<String>()
    try {
        // SQL parameter positions start at 1, so list index 0 binds to parameter 1.
        args.forEachIndexed { index, value ->
            stmt.bindText(index + 1, value)
        }
        while (stmt.step()) {
            result += stmt.getText(0)
        }
    } finally {
        // The statement is closed even when binding or stepping throws.
        stmt.close()
    }
    return result
}
