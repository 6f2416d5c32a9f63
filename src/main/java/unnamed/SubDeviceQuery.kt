/*
 * Runs selectColumn as SQL with whereColumn bound to parameter 1, collecting column 0 of each row
 * as Int, and closes the statement even on failure.
 */
package unnamed

internal suspend fun Database.subDeviceQuery(
    selectColumn: String,
    whereColumn: String,
): List<Int> {
    val statement = prepare(selectColumn)
    val values = ArrayList<Int>()
    try {
        statement.bindText(1, whereColumn)
        while (statement.step()) {
            values += statement.getLong(0).toInt()
        }
    } finally {
        statement.close()
    }
    return values
}
