/*
 * Runs the prepared query with key, value and key again bound to parameters one to three, and
 * returns the first column of the first result row as an Int, or 0 when no row comes back.
 */
package unnamed

class InsertRowJob(private val database: SqlConnection,
                   private val query: String,
                   private val key: String,
                   private val value: String) {
    fun execute(): Any {
        val statement = database.prepare(query)
        var iLong: Int = 0
        try {
            statement.bindText(1, key)
            statement.bindText(2, value)
            statement.bindText(3, key)
            iLong = if (statement.step())
                statement.getLong(0).toInt()
            else
                0
        } finally {
            statement.close()
        }
        // The result is boxed as Any, so callers must cast it.
        return iLong
    }
}
