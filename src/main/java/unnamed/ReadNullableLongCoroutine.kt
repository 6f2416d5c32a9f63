/*
 * Returns the first column of the first row for the query with backupFilePath bound as text, or
 * null when there is no row or the column is null; the statement is closed in finally.
 */
package unnamed

public class ReadNullableLongCoroutine(
    public val query: String,
    public val backupFilePath: String
) {
    public suspend fun SqlConnection.invoke(): Long? {
        val statement = this.prepare(query)
        var result: Long? = null
        try {
            statement.bindText(1, backupFilePath)
            if (statement.step() && !statement.isNull(0)) {
                result = statement.getLong(0)
            }
        } finally {
            statement.close()
        }
        return result
    }
}
