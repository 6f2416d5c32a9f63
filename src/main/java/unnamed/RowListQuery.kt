/*
 * Collects column 0 text from every row of the query, always closing the prepared statement.
 */
package unnamed

class RowListQuery(private val query: String) {
    suspend fun SqlConnection.execute(): List<String> {
        val statement = prepare(query)
        try {
            val result = mutableListOf<String>()
            while (statement.step()) result += statement.getText(0)
            return result
        } finally {
            statement.close()
        }
    }
}
