/*
 * Returns column 0 of the first result row as text, or null when there is no row or the value is
 * NULL.
 */
package unnamed

class FirstStringQuery2(
    private val sql: String,
    private val argument: String,
) {
    fun query(conn: SqlConnection): String? {
        val statement = conn.prepare(sql)
        try {
            statement.bindText(1, argument)
            return if (statement.step() && !statement.isNull(0)) statement.getText(0) else null
        } finally {
            statement.close()
        }
    }
}
