/*
 * Runs a SQL statement with text arguments and returns the first column of every result row as
 * text.
 */
package unnamed

class QueryRowsCoroutine(
    private val sql: String,
    private val args: List<String>,
) {
    suspend fun invokeSuspend(connection: RoomConnection): ArrayList<Any?> {
        val stmt = connection.prepare(sql)
        // Bind indices start at 1, one per argument in list order.
        var i = 1;
        try {
            args.forEach { 
                stmt.bindText(i, it)
                i++
            }
            val rows = arrayListOf<Any?>()
            while (stmt.step()) {
                rows.add(stmt.getText(0))
            }
            return rows
        } finally {
            stmt.close()
        }
    }
}
