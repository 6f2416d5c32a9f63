/*
 * Prepares the statement text passed as key, binds value to parameter 1, steps it once and closes
 * it even if a step throws.
 */
package unnamed

suspend fun SqlConnection.executeUpdateSuspend(key: String, value: String) {
    val statement: SqlStatement = prepare(key)
    try {
        statement.bindText(1, value)
        statement.step()
    } finally {
        statement.close()
    }
}
