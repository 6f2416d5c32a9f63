/*
 * Binds one text argument, then returns column 0 of the first row, or null when there is no row or
 * the value is null.
 */
package unnamed

class SingleStringQuery(
    val sql: String,
    val arg: String,
) {
    fun run(scope: SqlConnection): String? {
        val statement = scope.prepare(sql)
        try {
            statement.bindText(1, arg)
            return if (statement.step() && !statement.isNull(0)) {
                statement.getText(0)
            } else {
                null
            }
        } finally {
            statement.close()
        }
    }
}
