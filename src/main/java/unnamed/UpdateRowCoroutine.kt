/*
 * Executes one parameterised write: the six fields are bound to placeholders 1 to 6 in declaration
 * order, with id and type widened from Int to Long for bindLong.
 */
package unnamed

class UpdateRowCoroutine(
    val sql: String,
    val id: Int,
    val type: Int,
    val data: String,
    val metaData: String,
    val chatId: String,
    val chatType: String,
) {
    suspend operator fun invoke(connection: SqlConnection) {
        val statement = connection.prepare(sql)
        try {
            var argIndex = 1
            statement.bindLong(argIndex, id.toLong())
            argIndex = 2
            statement.bindLong(argIndex, type.toLong())
            argIndex = 3
            statement.bindText(argIndex, data)
            argIndex = 4
            statement.bindText(argIndex, metaData)
            argIndex = 5
            statement.bindText(argIndex, chatId)
            argIndex = 6
            statement.bindText(argIndex, chatType)
            // A single step executes the write and no result row is read. finally still closes the
            // statement if a bind or the step throws.
            statement.step()
        } finally {
            statement.close()
        }
    }
}
