/*
 * Runs one SQL statement and returns the first column of its first row as a Long.
 */
package unnamed

class ScalarQuery(
    private val sql: String
) {
    suspend operator fun invoke(db: Database): Any? {
        val stmt = db.prepare(sql)
        try {
            if (stmt.step()) {
                return stmt.getLong(0)
            } else {
                // No rows yields 0L, so an empty result reads as zero.
                return 0L
            }
        } finally {
            // The statement is closed on every path, including when step throws.
            stmt.close()
        }
    }
}
