package unnamed

internal class ReadLongQuery(
    private val query: String
) {
    suspend fun invoke(database: Database): Any? {
        val statement = database.openStatement(query)
        val value = try {
            // An empty result yields 0 rather than an error.
            if (statement.hasNext()) statement.getLong(0) else 0L
        } catch (e: Throwable) {
            // Only the failure path closes the statement here. On success it goes to
            // closeReturning.
            statement.close()
            throw e
        }
        return closeReturning(statement, value)
    }
}
