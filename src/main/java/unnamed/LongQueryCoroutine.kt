package unnamed

/**
 * Binds id to the first parameter and returns column 0 of the first row as a Long.
 */
suspend fun SqlConnection.queryLong(sql: String, id: String): Long? {
    val statement = prepare(sql)
    try {
        statement.bindText(1, id)
        // Returns null for no row or an SQL NULL.
        return if (statement.step() && !statement.isNull(0)) statement.getLong(0) else null
    } finally {
        statement.close()
    }
}
