/*
 * Prepares the query, binds the column name as its first parameter, and returns the first row's
 * first column as an Int, or 0 when no row comes back. The statement is closed on both paths:
 * before the exception is rethrown, or before the count is returned.
 */
package unnamed

class RowCountQuery(
    @JvmField val query: String,
    @JvmField val columnName: String
) : suspend (Database) -> Any? {
    override suspend fun invoke(driver: Database): Any? {
        val statement = driver.prepare(query)
        var count: Int
        try {
            statement.bindText(1, columnName)
            if (statement.step()) {
                count = statement.getLong(0).toInt()
            } else {
                count = 0
            }
        } catch (e: Throwable) {
            statement.close()
            throw e
        }
        statement.close()
        return count
    }
}
