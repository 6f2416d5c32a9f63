package unnamed

/**
 * Runs the count query [sql] with [maxCreatedAt] bound to the first and third
 * placeholders and [cutoff] to the second; returns the first column of the
 * first row, or 0 when there is no row.
 */
internal suspend fun SqlConnection.countOlderThan(sql: String, maxCreatedAt: String, cutoff: String): Int {
    return prepare(sql).use { stmt ->
        stmt.bindText(1, maxCreatedAt)
        stmt.bindText(2, cutoff)
        // The query uses maxCreatedAt twice, so positions 1 and 3 must always carry the same
        // value.
        stmt.bindText(3, maxCreatedAt)
        // The Long count is narrowed with toInt.
        return@use if (stmt.step()) stmt.getLong(0).toInt() else 0
    }
}
