/*
 * Binds both strings into a statement prepared from tableName, steps once, and always closes it.
 */
package unnamed

suspend fun SqlConnection.saveStringPair(tableName: String, firstValue: String, secondValue: String) {
    val statement = this.prepare(tableName)
    try {
        statement.bindText(1, firstValue)
        statement.bindText(2, secondValue)
        statement.step()
    } finally {
        statement.close()
    }
}
