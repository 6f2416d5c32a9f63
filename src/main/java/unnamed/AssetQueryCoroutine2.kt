/*
 * Runs a prepared trade query for one market and maps each result row into a TradeInfo, closing
 * the statement when the block ends.
 */
package unnamed

import unnamed.trades.TradeInfo

suspend fun SqlConnection.queryTrades(sql: String, marketId: String): List<TradeInfo> {
    return prepare(sql).use { stmt ->
        stmt.bindText(1, marketId)
        // The same market id fills both placeholders.
        stmt.bindText(2, marketId)
        val results = ArrayList<TradeInfo>()
        while (stmt.step()) {
            val marketId = stmt.getText(0)
            val tradeId = stmt.getText(1)
            val userId = stmt.getText(2)
            val role = if (!stmt.isNull(3)) stmt.getText(3) else null
            val createdAt = stmt.getLong(4).toInt()
            // Constructor order differs from column order: role comes before tradeId and userId.
            results.add(TradeInfo(marketId, role, tradeId, userId, createdAt))
        }
        results
    }
}
