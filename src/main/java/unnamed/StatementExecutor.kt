/*
 * Binds one id, steps the prepared statement once while ignoring any result row, and closes it
 * even on failure.
 */
package unnamed

suspend fun executeStatementOnce(`$conn`: SqlConnection, `$query`: String, id: String) {
    val _stmt: SqlStatement = `$conn`.prepare(`$query`)
    try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        _stmt.step()
    } finally {
        _stmt.close()
    }
}
