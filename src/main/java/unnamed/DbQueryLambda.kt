/*
 * Returns the first column of the query's first row, or 0 when no row.
 */
package unnamed

fun query(connection: Database, query: String, bindId: Long): Long {
    connection.prepare(query).use { statement ->
        statement.bindLong(1, bindId)
        return if (statement.step()) statement.getLong(0) else 0L
    }
}
