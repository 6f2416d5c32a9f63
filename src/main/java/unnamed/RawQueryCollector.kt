/*
 * Prepares the SQL on a connection, reads the first column of every row as text, and closes the
 * statement even if stepping throws.
 */
package unnamed

class RawQueryCollector(private val sql: String) {
    suspend fun collect(receiver: RoomConnection): List<String?> {
        val statement = receiver.prepare(sql)
        val list: ArrayList<String?>
        try {
            list = ArrayList()
            while (statement.step()) {
                list.add(statement.getText(0))
            }
        } finally {
            statement.close()
        }
        return list
    }
}
