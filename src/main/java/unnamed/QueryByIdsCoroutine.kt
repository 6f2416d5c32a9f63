/*
 * Binds each id in batch to the statement's placeholders and collects the matching rows as
 * TokenRecord values, closing the statement in finally.
 */
package unnamed

import unnamed.rows.TokenRecord

class QueryByIdsCoroutine(
    private val sql: String,
    private val batch: List<String>,
) {
    suspend fun run(conn: SqlConnection): List<TokenRecord> {
        val stmt = conn.prepare(sql)
        return try {
            // SQL parameters are 1-based, so batch[0] binds to ?1. The SQL needs one placeholder
            // for each id in batch.
            batch.forEachIndexed { index, id -> stmt.bindText(index + 1, id) }
            val result = mutableListOf<TokenRecord>()
            while (stmt.step()) {
                // Columns must come in the order asset id, symbol, name. Name becomes null when
                // its column is NULL.
                result.add(TokenRecord(
                    assetId = stmt.getText(0),
                    symbol = stmt.getText(1),
                    name = if (stmt.isNull(2)) null else stmt.getText(2),
                ))
            }
            result
        } finally {
            stmt.close()
        }
    }
}
