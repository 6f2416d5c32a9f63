/*
 * Prepares the SQL, binds id and value to parameters 1 and 2, runs one step, and closes the
 * statement in a finally block even when binding or stepping throws.
 */
package unnamed

internal suspend fun SqlConnection.executeUpdate(sql: String, id: String, value: String) {
    val statement = prepare(sql)
    try {
        statement.bindText(1, id)
        statement.bindText(2, value)
        statement.step()
    } finally {
        statement.close()
    }
}
