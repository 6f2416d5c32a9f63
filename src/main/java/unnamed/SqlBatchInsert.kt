/*
 * Executes one prepared SQL statement with string parameters.
 */
package unnamed

class SqlBatchInsert(
    private val sql: String,
    private val values: List<String>
) {
    suspend operator fun invoke(db: Database) {
        val stmt = db.prepare(sql)
        try {
            // Parameter positions are 1-based, so values[0] binds to position 1.
            values.forEachIndexed { i, v -> stmt.bindText(i + 1, v) }
            stmt.step()
        } finally {
            stmt.close()
        }
    }
}
