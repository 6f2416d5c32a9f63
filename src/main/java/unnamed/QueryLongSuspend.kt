/*
 * Runs the query in key with value bound to parameter 1. It returns column 0 of the first row as a
 * Long, or null when no row comes back or that column is NULL. The statement is closed on every
 * path.
 */
package unnamed

suspend fun SqlConnection.queryLongSuspend(key: String, value: String): Long? {
    val statement: SqlStatement = prepare(key)
    try {
        statement.bindText(1, value)
        if (statement.step() && !statement.isNull(0)) {
            val result: Long = statement.getLong(0)
            return result
        }
        return null
    } finally {
        statement.close()
    }
}
