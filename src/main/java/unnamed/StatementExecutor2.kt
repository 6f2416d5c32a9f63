/*
 * Prepares one SQL statement, steps it once, then closes it.
 */
package unnamed

suspend fun SqlConnection.executeStatement(statement: String) {
    val stat = prepare(statement)
    try {
        stat.step()
    } finally {
        stat.close()
    }
}
