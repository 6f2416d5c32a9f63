package unnamed

suspend fun bbg.queryTrades(sql: String, marketId: String): List<TradeInfo> {
    return N0(sql).use { stmt ->
        stmt.z(1, marketId)
        stmt.z(2, marketId)
        val results = ArrayList<TradeInfo>()
        while (stmt.I0()) {
            val marketId = stmt.w0(0)
            val tradeId = stmt.w0(1)
            val userId = stmt.w0(2)
            // Column 3 may be null.
            val role = if (!stmt.isNull(3)) stmt.w0(3) else null
            // The Long is truncated to Int.
            val createdAt = stmt.getLong(4).toInt()
            // Arguments follow TradeInfo's order, not the column order.
            results.add(TradeInfo(marketId, role, tradeId, userId, createdAt))
        }
        results
    }
}
