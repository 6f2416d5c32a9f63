/*
 * Runs one prepared statement with data1 and data2 bound to parameters 1 and 2, closing it even
 * when a step throws.
 */
package unnamed

class DatabaseInsertTask(val statement: String, val data1: String, val data2: String) {
    suspend fun run(database: Database) {
        val stmt = database.prepare(statement)
        try {
            stmt.bindText(1, data1)
            stmt.bindText(2, data2)
            stmt.step()
        } finally {
            stmt.close()
        }
    }
}
