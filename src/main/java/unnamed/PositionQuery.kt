/*
 * Looks up one position row and turns it into a PositionRecord, or returns null when no row comes
 * back. The caller supplies both the SQL and the connection, and the id is bound as the
 * statement's first parameter. Each column is found by name rather than by position, so the SQL
 * may return the columns in any order as long as the names match. Five text columns and the two
 * integer columns are read without a null check, while every other column becomes null when it is
 * SQL NULL. The statement is always closed before the function returns or throws.
 */
package unnamed

public suspend fun positionQuery(scope: RoomConnection, sql: String, positionId: String): PositionRecord? {
    val _connection = scope
    // The statement is prepared before the try block, so if preparing fails there is nothing to
    // close and the finally block never runs.
    val _stmt = _connection.prepare(sql)
    try {
        // The SQL must take the id as its first placeholder (index 1); any other placeholders in
        // it are left unbound here.
        _stmt.bindText(1, positionId)
        // Column indices are looked up once, before stepping, and then reused for every read from
        // the row.
        val _columnIndexOfPositionId: Int = CursorUtil.getColumnIndex(_stmt, "position_id")
        val _columnIndexOfMarketId: Int = CursorUtil.getColumnIndex(_stmt, "market_id")
        val _columnIndexOfSide: Int = CursorUtil.getColumnIndex(_stmt, "side")
        val _columnIndexOfQuantity: Int = CursorUtil.getColumnIndex(_stmt, "quantity")
        val _columnIndexOfEntryPrice: Int = CursorUtil.getColumnIndex(_stmt, "entry_price")
        val _columnIndexOfMargin: Int = CursorUtil.getColumnIndex(_stmt, "margin")
        val _columnIndexOfLeverage: Int = CursorUtil.getColumnIndex(_stmt, "leverage")
        val _columnIndexOfState: Int = CursorUtil.getColumnIndex(_stmt, "state")
        val _columnIndexOfMarkPrice: Int = CursorUtil.getColumnIndex(_stmt, "mark_price")
        val _columnIndexOfUnrealizedPnl: Int = CursorUtil.getColumnIndex(_stmt, "unrealized_pnl")
        val _columnIndexOfRoe: Int = CursorUtil.getColumnIndex(_stmt, "roe")
        val _columnIndexOfSettleAssetId: Int = CursorUtil.getColumnIndex(_stmt, "settle_asset_id")
        val _columnIndexOfOpenPayAmount: Int = CursorUtil.getColumnIndex(_stmt, "open_pay_amount")
        val _columnIndexOfOpenPayAssetId: Int = CursorUtil.getColumnIndex(_stmt, "open_pay_asset_id")
        val _columnIndexOfTakeProfitPrice: Int = CursorUtil.getColumnIndex(_stmt, "take_profit_price")
        val _columnIndexOfStopLossPrice: Int = CursorUtil.getColumnIndex(_stmt, "stop_loss_price")
        val _columnIndexOfLiquidationPrice: Int = CursorUtil.getColumnIndex(_stmt, "liquidation_price")
        val _columnIndexOfBotId: Int = CursorUtil.getColumnIndex(_stmt, "bot_id")
        val _columnIndexOfWalletId: Int = CursorUtil.getColumnIndex(_stmt, "wallet_id")
        val _columnIndexOfCreatedAt: Int = CursorUtil.getColumnIndex(_stmt, "created_at")
        val _columnIndexOfUpdatedAt: Int = CursorUtil.getColumnIndex(_stmt, "updated_at")
        val _columnIndexOfFundingAmount: Int = CursorUtil.getColumnIndex(_stmt, "funding_amount")
        val _columnIndexOfEstimatedCloseFee: Int = CursorUtil.getColumnIndex(_stmt, "estimated_close_fee")
        val _columnIndexOfDisplaySymbol: Int = CursorUtil.getColumnIndex(_stmt, "display_symbol")
        val _columnIndexOfIconUrl: Int = CursorUtil.getColumnIndex(_stmt, "icon_url")
        val _columnIndexOfTokenSymbol: Int = CursorUtil.getColumnIndex(_stmt, "token_symbol")
        val _columnIndexOfPriceScale: Int = CursorUtil.getColumnIndex(_stmt, "price_scale")
        val _columnIndexOfFeeRate: Int = CursorUtil.getColumnIndex(_stmt, "fee_rate")
        // Declared without a value so that each branch below must assign it exactly once.
        val _result: PositionRecord?
        if (_stmt.step()) {
            val _tmpPositionId: String
            // position_id, market_id, side, quantity and entry_price are read straight into
            // non-null Strings with no isNull check, so the query is expected to return values for
            // all five.
            _tmpPositionId = _stmt.getText(_columnIndexOfPositionId)
            val _tmpMarketId: String
            _tmpMarketId = _stmt.getText(_columnIndexOfMarketId)
            val _tmpSide: String
            _tmpSide = _stmt.getText(_columnIndexOfSide)
            val _tmpQuantity: String
            _tmpQuantity = _stmt.getText(_columnIndexOfQuantity)
            val _tmpEntryPrice: String
            _tmpEntryPrice = _stmt.getText(_columnIndexOfEntryPrice)
            val _tmpMargin: String?
            if (_stmt.isNull(_columnIndexOfMargin)) {
                _tmpMargin = null
            } else {
                _tmpMargin = _stmt.getText(_columnIndexOfMargin)
            }
            val _tmpLeverage: Int
            // Leverage is read as a Long and narrowed with toInt(), which keeps only the low 32
            // bits. For example, 4294967297 would become 1. There is no isNull check on this
            // column.
            _tmpLeverage = _stmt.getLong(_columnIndexOfLeverage).toInt()
            val _tmpState: String?
            if (_stmt.isNull(_columnIndexOfState)) {
                _tmpState = null
            } else {
                _tmpState = _stmt.getText(_columnIndexOfState)
            }
            val _tmpMarkPrice: String?
            if (_stmt.isNull(_columnIndexOfMarkPrice)) {
                _tmpMarkPrice = null
            } else {
                _tmpMarkPrice = _stmt.getText(_columnIndexOfMarkPrice)
            }
            val _tmpUnrealizedPnl: String?
            if (_stmt.isNull(_columnIndexOfUnrealizedPnl)) {
                _tmpUnrealizedPnl = null
            } else {
                _tmpUnrealizedPnl = _stmt.getText(_columnIndexOfUnrealizedPnl)
            }
            val _tmpRoe: String?
            if (_stmt.isNull(_columnIndexOfRoe)) {
                _tmpRoe = null
            } else {
                _tmpRoe = _stmt.getText(_columnIndexOfRoe)
            }
            val _tmpSettleAssetId: String?
            if (_stmt.isNull(_columnIndexOfSettleAssetId)) {
                _tmpSettleAssetId = null
            } else {
                _tmpSettleAssetId = _stmt.getText(_columnIndexOfSettleAssetId)
            }
            val _tmpOpenPayAmount: String?
            if (_stmt.isNull(_columnIndexOfOpenPayAmount)) {
                _tmpOpenPayAmount = null
            } else {
                _tmpOpenPayAmount = _stmt.getText(_columnIndexOfOpenPayAmount)
            }
            val _tmpOpenPayAssetId: String?
            if (_stmt.isNull(_columnIndexOfOpenPayAssetId)) {
                _tmpOpenPayAssetId = null
            } else {
                _tmpOpenPayAssetId = _stmt.getText(_columnIndexOfOpenPayAssetId)
            }
            val _tmpTakeProfitPrice: String?
            if (_stmt.isNull(_columnIndexOfTakeProfitPrice)) {
                _tmpTakeProfitPrice = null
            } else {
                _tmpTakeProfitPrice = _stmt.getText(_columnIndexOfTakeProfitPrice)
            }
            val _tmpStopLossPrice: String?
            if (_stmt.isNull(_columnIndexOfStopLossPrice)) {
                _tmpStopLossPrice = null
            } else {
                _tmpStopLossPrice = _stmt.getText(_columnIndexOfStopLossPrice)
            }
            val _tmpLiquidationPrice: String?
            if (_stmt.isNull(_columnIndexOfLiquidationPrice)) {
                _tmpLiquidationPrice = null
            } else {
                _tmpLiquidationPrice = _stmt.getText(_columnIndexOfLiquidationPrice)
            }
            val _tmpBotId: String?
            if (_stmt.isNull(_columnIndexOfBotId)) {
                _tmpBotId = null
            } else {
                _tmpBotId = _stmt.getText(_columnIndexOfBotId)
            }
            val _tmpWalletId: String?
            if (_stmt.isNull(_columnIndexOfWalletId)) {
                _tmpWalletId = null
            } else {
                _tmpWalletId = _stmt.getText(_columnIndexOfWalletId)
            }
            val _tmpCreatedAt: String?
            if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                _tmpCreatedAt = null
            } else {
                _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
            }
            val _tmpUpdatedAt: String?
            if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                _tmpUpdatedAt = null
            } else {
                _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
            }
            val _tmpFundingAmount: String?
            if (_stmt.isNull(_columnIndexOfFundingAmount)) {
                _tmpFundingAmount = null
            } else {
                _tmpFundingAmount = _stmt.getText(_columnIndexOfFundingAmount)
            }
            val _tmpEstimatedCloseFee: String?
            if (_stmt.isNull(_columnIndexOfEstimatedCloseFee)) {
                _tmpEstimatedCloseFee = null
            } else {
                _tmpEstimatedCloseFee = _stmt.getText(_columnIndexOfEstimatedCloseFee)
            }
            val _tmpDisplaySymbol: String?
            if (_stmt.isNull(_columnIndexOfDisplaySymbol)) {
                _tmpDisplaySymbol = null
            } else {
                _tmpDisplaySymbol = _stmt.getText(_columnIndexOfDisplaySymbol)
            }
            val _tmpIconUrl: String?
            if (_stmt.isNull(_columnIndexOfIconUrl)) {
                _tmpIconUrl = null
            } else {
                _tmpIconUrl = _stmt.getText(_columnIndexOfIconUrl)
            }
            val _tmpTokenSymbol: String?
            if (_stmt.isNull(_columnIndexOfTokenSymbol)) {
                _tmpTokenSymbol = null
            } else {
                _tmpTokenSymbol = _stmt.getText(_columnIndexOfTokenSymbol)
            }
            val _tmpPriceScale: Int
            // price_scale is narrowed from Long to Int in the same way as leverage, also without a
            // null check.
            _tmpPriceScale = _stmt.getLong(_columnIndexOfPriceScale).toInt()
            val _tmpFeeRate: String?
            if (_stmt.isNull(_columnIndexOfFeeRate)) {
                _tmpFeeRate = null
            } else {
                _tmpFeeRate = _stmt.getText(_columnIndexOfFeeRate)
            }
            // The arguments follow PositionRecord's parameter order, not the order the columns
            // were looked up. For example, leverage comes sixth and margin ninth. When adding or
            // moving a field, match the constructor, not the column list above.
            _result = PositionRecord(_tmpPositionId,_tmpMarketId,_tmpSide,_tmpQuantity,_tmpEntryPrice,_tmpLeverage,_tmpSettleAssetId,_tmpBotId,_tmpMargin,_tmpOpenPayAmount,_tmpOpenPayAssetId,_tmpTakeProfitPrice,_tmpStopLossPrice,_tmpLiquidationPrice,_tmpState,_tmpMarkPrice,_tmpUnrealizedPnl,_tmpRoe,_tmpWalletId,_tmpCreatedAt,_tmpUpdatedAt,_tmpDisplaySymbol,_tmpIconUrl,_tmpTokenSymbol,_tmpPriceScale,_tmpFeeRate,_tmpFundingAmount,_tmpEstimatedCloseFee)
        } else {
            // No matching row means null, not an exception.
            _result = null
        }
        return _result
    } finally {
        // Runs on every exit path: a filled result, a null result, or an exception from binding,
        // reading or building the record.
        _stmt.close()
    }
}
