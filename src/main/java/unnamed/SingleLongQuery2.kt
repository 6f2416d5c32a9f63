package unnamed

/**
 * Returns the first column of the first row as a Long, so an empty result and a stored 0 look the
 * same.
 */
suspend fun SqlConnection.singleLongQuery2(query: String, args: Collection<String>): Long {
    val stmt = prepare(query)
    return try {
        // Bind parameters starting at index 1
        args.forEachIndexed { index, value ->
            stmt.bindText(index + 1, value)
        }

        // Executes query, returns 0 if no row exists
        if (stmt.step()) {
            // Reads the value from the first column (index 0)
            stmt.getLong(0)
        } else {
            0L
        }
    } finally {
        // Ensure the statement is always closed to release resources
        stmt.close()
    }
}
