package unnamed

internal class ReadLongQuery(
    private val query: String
) {
    suspend fun invoke(database: Database): Any? {
        val statement = database.prepare(query)
        val value = try {
            // An empty result yields 0 rather than an error.
            if (statement.step()) statement.getLong(0) else 0L
        } catch (e: Throwable) {
            // Only the failure path closes the statement here; on success it is closed below.
            statement.close()
            throw e
        }
        statement.close()
        return value
    }
}
