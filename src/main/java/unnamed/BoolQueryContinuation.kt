/*
 * Runs a SQL query with text arguments bound from index 1. It returns true only when a first row
 * exists and that row's first column is nonzero.
 */
package unnamed

internal suspend fun SqlConnection.boolQuery(sql: String, args: List<String>): Boolean {
    val statement = this.prepare(sql)
    try {
        args.forEachIndexed { i, s ->
            statement.bindText(i + 1, s)
        }
        return if (statement.step()) {
            statement.getLong(0).toInt() != 0
        } else {
            false
        }
    } finally {
        statement.close()
    }
}
