package unnamed

/**
 * Reads column 0 of the first row as text, or null when there is no row
 * or the value is null. The statement is always closed.
 */
suspend fun Database.firstString(query: String): String? {
    val statement = prepare(query)
    try {
        // step() returns false when there is no row; isNull is checked first so getText never
        // reads a null column.
        return if (statement.step() && !statement.isNull(0)) statement.getText(0) else null
    } finally {
        statement.close()
    }
}
