/*
 * Prepares sql, binds each string to parameters 1..n in order, steps once, and closes the
 * statement in finally.
 */
package unnamed

public suspend fun SqlConnection.bindStrings(sql: String, values: List<String>) {
    val stmt = prepare(sql)
    try {
        var index = 1
        for (v in values) {
            stmt.bindText(index, v)
            index++
        }
        stmt.step()
    } finally {
        stmt.close()
    }
}
