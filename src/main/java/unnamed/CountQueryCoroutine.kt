/*
 * Returns the first row's first column as an Int, or 0 when the query yields no row.
 */
package unnamed

suspend fun countQuery(database: SqlConnection, sql: String): Int {
    val statement = database.prepare(sql)
    return try {
        if (statement.step()) statement.getLong(0).toInt() else 0
    } finally {
        statement.close()
    }
}
