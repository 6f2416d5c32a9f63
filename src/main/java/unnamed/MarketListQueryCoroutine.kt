/*
 * Runs a prepared SQL query and maps each result row, in order, into a BadgeItem. Column indexes
 * are resolved by name once, before any row is stepped, and each row then reads its text, integer
 * and JSON columns through those indexes. The statement is closed in finally whether the mapping
 * succeeds or throws.
 */
package unnamed

class MarketListQueryCoroutine(private val query: String) {
    /**
     * The query must select every column looked up below, because a missing one throws from
     * getColumnIndexOrThrow before any row is read. An empty result yields an empty list.
     */
    suspend operator fun invoke(db: Database): List<BadgeItem> {
        val stmt = db.prepare(query)
        return try {
            // Because indexes are found by name, the column order in the query does not matter.
            val _cursorIndexOfMarketId = CursorUtil.getColumnIndexOrThrow(stmt, "market_id")
            val _cursorIndexOfDisplaySymbol = CursorUtil.getColumnIndexOrThrow(stmt, "display_symbol")
            val _cursorIndexOfTokenSymbol = CursorUtil.getColumnIndexOrThrow(stmt, "token_symbol")
            val _cursorIndexOfQuoteSymbol = CursorUtil.getColumnIndexOrThrow(stmt, "quote_symbol")
            val _cursorIndexOfMarkPrice = CursorUtil.getColumnIndexOrThrow(stmt, "mark_price")
            val _cursorIndexOfPriceScale = CursorUtil.getColumnIndexOrThrow(stmt, "price_scale")
            val _cursorIndexOfQuantityScale = CursorUtil.getColumnIndexOrThrow(stmt, "quantity_scale")
            val _cursorIndexOfLeverage = CursorUtil.getColumnIndexOrThrow(stmt, "leverage")
            val _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(stmt, "icon_url")
            val _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(stmt, "category")
            val _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(stmt, "tags")
            val _cursorIndexOfFundingRate = CursorUtil.getColumnIndexOrThrow(stmt, "funding_rate")
            val _cursorIndexOfFundingIntervalHours = CursorUtil.getColumnIndexOrThrow(stmt, "funding_interval_hours")
            val _cursorIndexOfNextFundingAt = CursorUtil.getColumnIndexOrThrow(stmt, "next_funding_at")
            val _cursorIndexOfOpenInterest = CursorUtil.getColumnIndexOrThrow(stmt, "open_interest")
            val _cursorIndexOfMinAmount = CursorUtil.getColumnIndexOrThrow(stmt, "min_amount")
            val _cursorIndexOfMinOrderValue = CursorUtil.getColumnIndexOrThrow(stmt, "min_order_value")
            val _cursorIndexOfMaxAmount = CursorUtil.getColumnIndexOrThrow(stmt, "max_amount")
            val _cursorIndexOfLast = CursorUtil.getColumnIndexOrThrow(stmt, "last")
            val _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(stmt, "volume")
            val _cursorIndexOfTradeVolumeScore1d = CursorUtil.getColumnIndexOrThrow(stmt, "trade_volume_score_1d")
            val _cursorIndexOfHigh = CursorUtil.getColumnIndexOrThrow(stmt, "high")
            val _cursorIndexOfLow = CursorUtil.getColumnIndexOrThrow(stmt, "low")
            val _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(stmt, "open")
            val _cursorIndexOfChange = CursorUtil.getColumnIndexOrThrow(stmt, "change")
            val _cursorIndexOfBidPrice = CursorUtil.getColumnIndexOrThrow(stmt, "bid_price")
            val _cursorIndexOfAskPrice = CursorUtil.getColumnIndexOrThrow(stmt, "ask_price")
            val _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(stmt, "created_at")
            val _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(stmt, "updated_at")
            val _cursorIndexOfDescriptions = CursorUtil.getColumnIndexOrThrow(stmt, "descriptions")
            val _result = mutableListOf<BadgeItem>()
            // step returns false once the rows run out, which ends the loop.
            while (stmt.step()) {
                // The arguments are positional, so their order must match BadgeItem's constructor.
                // The scale, leverage, funding interval and volume score columns are read as Long
                // and narrowed with toInt, so values outside the Int range wrap. Only tags and
                // descriptions check isNull and pass null on to their converters: tags goes
                // through JsonListConverters and descriptions through JsonMapConverters. Every
                // other text column comes straight from getText.
                val _item: BadgeItem = BadgeItem(stmt.getText(_cursorIndexOfMarketId), stmt.getText(_cursorIndexOfDisplaySymbol), stmt.getText(_cursorIndexOfTokenSymbol), stmt.getText(_cursorIndexOfQuoteSymbol), stmt.getText(_cursorIndexOfMarkPrice), stmt.getLong(_cursorIndexOfPriceScale).toInt(), stmt.getLong(_cursorIndexOfQuantityScale).toInt(), stmt.getLong(_cursorIndexOfLeverage).toInt(), stmt.getText(_cursorIndexOfIconUrl), stmt.getText(_cursorIndexOfCategory), JsonListConverters.fromJson(if (stmt.isNull(_cursorIndexOfTags)) null else stmt.getText(_cursorIndexOfTags)), stmt.getText(_cursorIndexOfFundingRate), stmt.getLong(_cursorIndexOfFundingIntervalHours).toInt(), stmt.getText(_cursorIndexOfNextFundingAt), stmt.getText(_cursorIndexOfOpenInterest), stmt.getText(_cursorIndexOfMinAmount), stmt.getText(_cursorIndexOfMinOrderValue), stmt.getText(_cursorIndexOfMaxAmount), stmt.getText(_cursorIndexOfLast), stmt.getText(_cursorIndexOfVolume), stmt.getLong(_cursorIndexOfTradeVolumeScore1d).toInt(), stmt.getText(_cursorIndexOfHigh), stmt.getText(_cursorIndexOfLow), stmt.getText(_cursorIndexOfOpen), stmt.getText(_cursorIndexOfChange), stmt.getText(_cursorIndexOfBidPrice), stmt.getText(_cursorIndexOfAskPrice), stmt.getText(_cursorIndexOfCreatedAt), stmt.getText(_cursorIndexOfUpdatedAt), JsonMapConverters.fromJson(if (stmt.isNull(_cursorIndexOfDescriptions)) null else stmt.getText(_cursorIndexOfDescriptions)))
                _result.add(_item)
            }
            // The list is returned from the try block, but finally still closes stmt before the
            // caller receives it.
            _result
        } finally {
            // Closing here also covers exceptions from column lookup, stepping or the converters.
            stmt.close()
        }
    }
}
