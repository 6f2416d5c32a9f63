/*
 * Runs a query and maps each row into an AssetRecord. The statement is closed in finally, even
 * when reading a row throws.
 */
package unnamed

class QueryAssetsCoroutine(
    private val sql: String,
) {
    suspend fun run(conn: SqlConnection): List<AssetRecord> {
        val stmt = conn.prepare(sql)
        return try {
            val result = mutableListOf<AssetRecord>()
            while (stmt.step()) {
                // Columns are read by position, so the SQL must select asset id, symbol, name,
                // chain id, icon URL and asset key in that order. Only name is checked for NULL.
                result.add(AssetRecord(
                    assetId = stmt.getText(0),
                    symbol = stmt.getText(1),
                    name = if (stmt.isNull(2)) null else stmt.getText(2),
                    chainId = stmt.getText(3),
                    iconUrl = stmt.getText(4),
                    assetKey = stmt.getText(5),
                ))
            }
            result
        } finally {
            stmt.close()
        }
    }
}
