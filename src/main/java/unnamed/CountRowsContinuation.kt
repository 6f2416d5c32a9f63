/*
 * Runs sql with two bound text arguments and returns the first column of the first row as an Int,
 * or 0 if there is no row.
 */
package unnamed

fun SqlConnection.countRows(
    sql: String,
    firstArg: String,
    secondArg: String,
): Int {
    val statement = prepare(sql)
    try {
        statement.bindText(1, firstArg)
        statement.bindText(2, secondArg)
        return if (statement.step()) statement.getLong(0).toInt() else 0
    } finally {
        statement.close()
    }
}
