package unnamed

/**
 * Reads the first row's first column, truncated from Long to Int, and returns 0 when there is no
 * row.
 */
internal suspend fun SqlConnection.singleLongQuery(query: String): Int {
    return prepare(query).use { statement ->
        if (statement.step()) statement.getLong(0).toInt() else 0
    }
}
