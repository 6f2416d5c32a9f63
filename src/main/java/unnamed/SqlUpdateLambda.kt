/*
 * Prepares sql, binds argument as its first parameter and steps it once; finally closes the
 * statement even when binding or stepping throws.
 */
package unnamed

class SqlUpdateLambda(
    val sql: String,
    val argument: String,
) : suspend (SqlConnection) -> Unit {
    override suspend fun invoke(connection: SqlConnection) {
        val statement = connection.prepare(sql)
        try {
            statement.bindText(1, argument)
            statement.step()
        } finally {
            statement.close()
        }
    }
}
