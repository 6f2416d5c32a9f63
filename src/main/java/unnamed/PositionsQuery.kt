/*
 * Runs a Room raw query and turns each result row into an ActionState. invoke prepares the SQL,
 * applies the query's binding function to fill its parameters, and resolves all 27 column indexes
 * by name once. It then steps through the rows, building one ActionState per row, and closes the
 * statement whether reading finishes or throws. Because columns are found by name, their order in
 * the SELECT does not matter, but every listed name is looked up through
 * StatementColumns.indexOrThrow.
 */
package unnamed

class PositionsQuery (
    val source: androidx.room.RoomRawQuery,
) : (Database) -> List<ActionState> {
    override fun invoke(db: Database): List<ActionState> {
        val stmt = db.prepare(source.sql)
        try {
            // Binding comes after prepare and before the first step, because step runs the
            // statement with whatever arguments are bound at that moment.
            source.getBindingFunction().invoke(stmt)
            // Indexes are resolved once, before the loop, so each row reads its columns by
            // position rather than repeating the name lookup.
            val _cursorIndexOfPositionId = StatementColumns.indexOrThrow(stmt, "position_id")
            val _cursorIndexOfMarketId = StatementColumns.indexOrThrow(stmt, "market_id")
            val _cursorIndexOfSide = StatementColumns.indexOrThrow(stmt, "side")
            val _cursorIndexOfQuantity = StatementColumns.indexOrThrow(stmt, "quantity")
            val _cursorIndexOfEntryPrice = StatementColumns.indexOrThrow(stmt, "entry_price")
            val _cursorIndexOfMargin = StatementColumns.indexOrThrow(stmt, "margin")
            val _cursorIndexOfLeverage = StatementColumns.indexOrThrow(stmt, "leverage")
            val _cursorIndexOfState = StatementColumns.indexOrThrow(stmt, "state")
            val _cursorIndexOfMarkPrice = StatementColumns.indexOrThrow(stmt, "mark_price")
            val _cursorIndexOfUnrealizedPnl = StatementColumns.indexOrThrow(stmt, "unrealized_pnl")
            val _cursorIndexOfRoe = StatementColumns.indexOrThrow(stmt, "roe")
            val _cursorIndexOfSettleAssetId = StatementColumns.indexOrThrow(stmt, "settle_asset_id")
            val _cursorIndexOfOpenPayAmount = StatementColumns.indexOrThrow(stmt, "open_pay_amount")
            val _cursorIndexOfOpenPayAssetId = StatementColumns.indexOrThrow(stmt, "open_pay_asset_id")
            val _cursorIndexOfTakeProfitPrice = StatementColumns.indexOrThrow(stmt, "take_profit_price")
            val _cursorIndexOfStopLossPrice = StatementColumns.indexOrThrow(stmt, "stop_loss_price")
            val _cursorIndexOfLiquidationPrice = StatementColumns.indexOrThrow(stmt, "liquidation_price")
            val _cursorIndexOfBotId = StatementColumns.indexOrThrow(stmt, "bot_id")
            val _cursorIndexOfWalletId = StatementColumns.indexOrThrow(stmt, "wallet_id")
            val _cursorIndexOfCreatedAt = StatementColumns.indexOrThrow(stmt, "created_at")
            val _cursorIndexOfUpdatedAt = StatementColumns.indexOrThrow(stmt, "updated_at")
            val _cursorIndexOfFundingAmount = StatementColumns.indexOrThrow(stmt, "funding_amount")
            val _cursorIndexOfEstimatedCloseFee = StatementColumns.indexOrThrow(stmt, "estimated_close_fee")
            val _cursorIndexOfDisplaySymbol = StatementColumns.indexOrThrow(stmt, "display_symbol")
            val _cursorIndexOfIconUrl = StatementColumns.indexOrThrow(stmt, "icon_url")
            val _cursorIndexOfTokenSymbol = StatementColumns.indexOrThrow(stmt, "token_symbol")
            val _cursorIndexOfPriceScale = StatementColumns.indexOrThrow(stmt, "price_scale")
            val _result = mutableListOf<ActionState>()
            // Each true from step is one row; a query that matches nothing leaves the list empty,
            // and that empty list is still returned.
            while (stmt.step()) {
                val _item: ActionState
                // Arguments are positional, in ActionState's constructor order, which differs from
                // the lookup order above: leverage is sixth and price_scale is third from last.
                // Only position_id, market_id, side, quantity, entry_price, leverage and
                // price_scale are read without a null check; the other 20 columns map SQL NULL to
                // null. leverage and price_scale are read as Long and narrowed with toInt, which
                // keeps only the low 32 bits, so a stored 4294967297 becomes 1.
                _item = ActionState(
                    stmt.getText(_cursorIndexOfPositionId),
                    stmt.getText(_cursorIndexOfMarketId),
                    stmt.getText(_cursorIndexOfSide),
                    stmt.getText(_cursorIndexOfQuantity),
                    stmt.getText(_cursorIndexOfEntryPrice),
                    stmt.getLong(_cursorIndexOfLeverage).toInt(),
                    if (stmt.isNull(_cursorIndexOfSettleAssetId)) null else
                        stmt.getText(_cursorIndexOfSettleAssetId),
                    if (stmt.isNull(_cursorIndexOfBotId)) null else stmt.getText(_cursorIndexOfBotId),
                    if (stmt.isNull(_cursorIndexOfMargin)) null else
                        stmt.getText(_cursorIndexOfMargin),
                    if (stmt.isNull(_cursorIndexOfOpenPayAmount)) null else
                        stmt.getText(_cursorIndexOfOpenPayAmount),
                    if (stmt.isNull(_cursorIndexOfOpenPayAssetId)) null else
                        stmt.getText(_cursorIndexOfOpenPayAssetId),
                    if (stmt.isNull(_cursorIndexOfTakeProfitPrice)) null else
                        stmt.getText(_cursorIndexOfTakeProfitPrice),
                    if (stmt.isNull(_cursorIndexOfStopLossPrice)) null else
                        stmt.getText(_cursorIndexOfStopLossPrice),
                    if (stmt.isNull(_cursorIndexOfLiquidationPrice)) null else
                        stmt.getText(_cursorIndexOfLiquidationPrice),
                    if (stmt.isNull(_cursorIndexOfState)) null else
                        stmt.getText(_cursorIndexOfState),
                    if (stmt.isNull(_cursorIndexOfMarkPrice)) null else
                        stmt.getText(_cursorIndexOfMarkPrice),
                    if (stmt.isNull(_cursorIndexOfUnrealizedPnl)) null else
                        stmt.getText(_cursorIndexOfUnrealizedPnl),
                    if (stmt.isNull(_cursorIndexOfRoe)) null else
                        stmt.getText(_cursorIndexOfRoe),
                    if (stmt.isNull(_cursorIndexOfWalletId)) null else
                        stmt.getText(_cursorIndexOfWalletId),
                    if (stmt.isNull(_cursorIndexOfCreatedAt)) null else
                        stmt.getText(_cursorIndexOfCreatedAt),
                    if (stmt.isNull(_cursorIndexOfUpdatedAt)) null else
                        stmt.getText(_cursorIndexOfUpdatedAt),
                    if (stmt.isNull(_cursorIndexOfDisplaySymbol)) null else
                        stmt.getText(_cursorIndexOfDisplaySymbol),
                    if (stmt.isNull(_cursorIndexOfIconUrl)) null else
                        stmt.getText(_cursorIndexOfIconUrl),
                    if (stmt.isNull(_cursorIndexOfTokenSymbol)) null else
                        stmt.getText(_cursorIndexOfTokenSymbol),
                    stmt.getLong(_cursorIndexOfPriceScale).toInt(),
                    if (stmt.isNull(_cursorIndexOfFundingAmount)) null else
                        stmt.getText(_cursorIndexOfFundingAmount),
                    if (stmt.isNull(_cursorIndexOfEstimatedCloseFee)) null else
                        stmt.getText(_cursorIndexOfEstimatedCloseFee),
                )
                _result.add(_item)
            }
            return _result
        } finally {
            // Runs on the normal return and on any exception from binding, index lookup or row
            // reading, so the prepared statement is closed on every path.
            stmt.close()
        }
    }
}
