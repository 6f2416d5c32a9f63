/*
 * Binds three strings to placeholders one to three in order, runs the statement with a single
 * step, and closes it even on failure.
 */
package unnamed

internal suspend fun SqlConnection.updateStatementCoroutine(__sql: kotlin.String, p1: kotlin.String, p2: kotlin.String, p3: kotlin.String): kotlin.Unit {
    val _stmt: SqlStatement = prepare(__sql)
    try {
        _stmt.bindText(1, p1)
        _stmt.bindText(2, p2)
        _stmt.bindText(3, p3)
        _stmt.step()
    } finally {
        _stmt.close()
    }
}
