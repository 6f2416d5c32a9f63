/*
 * Returns the first row's first column as text, or null when there is no row or the value is SQL
 * NULL.
 */
package unnamed

suspend fun SqlConnection.readStringCoroutine(
    sql: String,
): String? = prepare(sql).use { statement ->
    if (!statement.step()) return@use null

    if (statement.isNull(0)) null else statement.getText(0)
}
