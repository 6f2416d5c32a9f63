/*
 * Binds each argument in order to a prepared query, collects column 0 of every row, and closes the
 * statement in finally.
 */
package unnamed

class StringListQuery(
    val query: String,
    val args: List<String>,
) {
    fun run(scope: SqlConnection): List<String> {
        val statement = scope.prepare(query)
        try {
            // Statement parameters are numbered from 1, so args[0] binds to index 1.
            var index = 1
            for (arg in args) {
                statement.bindText(index++, arg)
            }
            val results = mutableListOf<String>()
            while (statement.step()) {
                results.add(statement.getText(0))
            }
            return results
        } finally {
            statement.close()
        }
    }
}
