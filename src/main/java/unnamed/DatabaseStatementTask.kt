/*
 * Runs one prepared SQL statement with key, value, then key again bound to parameters 1 to 3, and
 * closes it in finally even if binding or stepping throws.
 */
package unnamed

class DatabaseStatementTask(
    private val sql: String,
    private val key: String,
    private val value: String,
) {
    suspend operator fun invoke(database: Database) {
        val statement = database.prepare(sql)
        try {
            statement.bindText(1, key)
            statement.bindText(2, value)
            statement.bindText(3, key)
            statement.step()
        } finally {
            statement.close()
        }
    }
}
