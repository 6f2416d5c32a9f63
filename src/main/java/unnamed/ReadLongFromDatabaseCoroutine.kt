/*
 * Returns the first column of the first row for the query with id bound, or 0 when no row matches;
 * the statement is closed in finally even if a step fails.
 */
package unnamed

public class ReadLongFromDatabaseCoroutine(
    public val query: String,
    public val id: Long
) {
    public suspend fun SqlConnection.invoke(): Long {
        val statement = this.prepare(query)
        try {
            statement.bindLong(1, id)
            return if (statement.step()) statement.getLong(0) else 0L
        } finally {
            statement.close()
        }
    }
}
