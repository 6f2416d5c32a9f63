/*
 * Reads one user's position rows from caller-supplied SQL into a list of ActionState objects. The
 * first parameter of the SQL receives userId, and the result must contain every column named
 * below, because each index is resolved by name before any row is read. In each row, five text
 * columns are read directly, optional columns are read behind an isNull check, and leverage and
 * price_scale are read with getLong and narrowed to Int. The statement is closed in a finally
 * block, and the list is returned only after every row has been read.
 */
package unnamed

import androidx.room.util.getColumnIndexOrThrow

fun SqlConnection.queryPositions(sql: String, userId: String): List<ActionState> {
    // If prepare throws, the try block is never entered, so there is no statement to close.
    val _stmt = prepare(sql)
    // Assigned once inside try. An exception skips the return, so the value is always set when it
    // is returned.
    val booted: List<ActionState>
    try {
        // Bind positions start at 1, so the user id fills the first placeholder in the SQL.
        _stmt.bindText(1, userId)
        // Each lookup throws when the result has no column with that name, so renaming or aliasing
        // a column in the SQL must be matched here. Resolving the indices once keeps the per-row
        // loop to plain index reads.
        val _columnIndexOfPositionId: Int = getColumnIndexOrThrow(_stmt, "position_id")
        val _columnIndexOfMarketId: Int = getColumnIndexOrThrow(_stmt, "market_id")
        val _columnIndexOfSide: Int = getColumnIndexOrThrow(_stmt, "side")
        val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
        val _columnIndexOfEntryPrice: Int = getColumnIndexOrThrow(_stmt, "entry_price")
        val _columnIndexOfMargin: Int = getColumnIndexOrThrow(_stmt, "margin")
        val _columnIndexOfLeverage: Int = getColumnIndexOrThrow(_stmt, "leverage")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfMarkPrice: Int = getColumnIndexOrThrow(_stmt, "mark_price")
        val _columnIndexOfUnrealizedPnl: Int = getColumnIndexOrThrow(_stmt, "unrealized_pnl")
        val _columnIndexOfRoe: Int = getColumnIndexOrThrow(_stmt, "roe")
        val _columnIndexOfSettleAssetId: Int = getColumnIndexOrThrow(_stmt, "settle_asset_id")
        val _columnIndexOfOpenPayAmount: Int = getColumnIndexOrThrow(_stmt, "open_pay_amount")
        val _columnIndexOfOpenPayAssetId: Int = getColumnIndexOrThrow(_stmt, "open_pay_asset_id")
        val _columnIndexOfTakeProfitPrice: Int = getColumnIndexOrThrow(_stmt, "take_profit_price")
        val _columnIndexOfStopLossPrice: Int = getColumnIndexOrThrow(_stmt, "stop_loss_price")
        val _columnIndexOfLiquidationPrice: Int = getColumnIndexOrThrow(_stmt, "liquidation_price")
        val _columnIndexOfBotId: Int = getColumnIndexOrThrow(_stmt, "bot_id")
        val _columnIndexOfWalletId: Int = getColumnIndexOrThrow(_stmt, "wallet_id")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfFundingAmount: Int = getColumnIndexOrThrow(_stmt, "funding_amount")
        val _columnIndexOfEstimatedCloseFee: Int = getColumnIndexOrThrow(_stmt, "estimated_close_fee")
        val _columnIndexOfDisplaySymbol: Int = getColumnIndexOrThrow(_stmt, "display_symbol")
        val _columnIndexOfIconUrl: Int = getColumnIndexOrThrow(_stmt, "icon_url")
        val _columnIndexOfTokenSymbol: Int = getColumnIndexOrThrow(_stmt, "token_symbol")
        // The lookups need not follow the SELECT order, because each index is found by name.
        val _columnIndexOfPriceScale: Int = getColumnIndexOrThrow(_stmt, "price_scale")
        // Starts empty, so a query with no matching rows returns an empty list rather than null.
        val _result: MutableList<ActionState> = mutableListOf<ActionState>()
        // step advances one row per call and returns false after the last row, which ends the
        // loop.
        while (_stmt.step()) {
            val _item: ActionState
            val _tmpPositionId: String
            // position_id, market_id, side, quantity and entry_price are read without an isNull
            // check and fill non-null String fields.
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
            // getLong reads a 64-bit value and toInt keeps its low 32 bits: 20 stays 20, while
            // 4294967297 becomes 1. There is no isNull check, so leverage is treated as a required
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
            val _tmpPriceScale: Int?
            // Same narrowing as leverage applies to price_scale; NULL (no market row joined) stays null.
            _tmpPriceScale = if (_stmt.isNull(_columnIndexOfPriceScale)) null else _stmt.getLong(_columnIndexOfPriceScale).toInt()
            // Arguments are positional and do not follow column order: leverage is sixth here and
            // margin ninth. Most are String or String?, so swapping two still compiles, and any
            // change to ActionState's parameter order must be mirrored here.
            _item = ActionState(
                _tmpPositionId,
                _tmpMarketId,
                _tmpSide,
                _tmpQuantity,
                _tmpEntryPrice,
                _tmpLeverage,
                _tmpSettleAssetId,
                _tmpBotId,
                _tmpMargin,
                _tmpOpenPayAmount,
                _tmpOpenPayAssetId,
                _tmpTakeProfitPrice,
                _tmpStopLossPrice,
                _tmpLiquidationPrice,
                _tmpState,
                _tmpMarkPrice,
                _tmpUnrealizedPnl,
                _tmpRoe,
                _tmpWalletId,
                _tmpCreatedAt,
                _tmpUpdatedAt,
                _tmpDisplaySymbol,
                _tmpIconUrl,
                _tmpTokenSymbol,
                _tmpPriceScale,
                _tmpFundingAmount,
                _tmpEstimatedCloseFee
            )
            // Rows are appended in stepping order, so the list keeps whatever order the SQL
            // produces.
            _result.add(_item)
        }
        // Set only after the loop finishes, so a failure partway through returns nothing.
        booted = _result
    } finally {
        // Runs on normal exit and on any exception from binding, index lookup or reading, so the
        // statement is closed either way. Any exception still reaches the caller.
        _stmt.close()
    }
    return booted
}
