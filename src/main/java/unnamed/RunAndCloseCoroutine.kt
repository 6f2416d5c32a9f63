/*
 * Runs one SQL statement with a single step and closes its cursor even when the step fails.
 */
package unnamed

fun SqlConnection.runAndClose(sql: String) {
    val cursor = prepare(sql)
    try {
        cursor.step()
    } finally {
        cursor.close()
    }
}
