/*
 * Prepares the statement, binds the position id as its single argument, resolves every column
 * index by name, then steps once and builds a PositionRecord from that row alone, ignoring any
 * further rows. The statement is closed in the finally block on every path, including when
 * binding, index lookup or reading throws. Required text columns are read directly, optional ones
 * go through an isNull check, and the two integer columns are read as longs and narrowed to Int.
 */
package unnamed

/**
 * Reads the first row of [sql], with [positionId] bound as its only argument, into a [PositionRecord];
 * null when the query returns no row.
 */
class PositionQuery2(
    private val sql: String,
    private val positionId: String,
) : suspend (androidx.sqlite.SQLiteConnection) -> PositionRecord? {
    /**
     * Returns null for an empty result and otherwise the record built from the first row; the
     * connection itself is left open for the caller.
     */
    override suspend fun invoke(connection: androidx.sqlite.SQLiteConnection): PositionRecord? {
        // The prepared statement must be released, which is why everything after this call sits
        // inside try/finally.
        val resultId = connection.prepare(sql)
        // SQLite parameters are numbered from 1, so the position id fills the first placeholder in
        // sql.
        try { resultId.bindText(1, positionId)
            // Indexes are looked up by name once before stepping, so the order of columns in the
            // SELECT does not matter, and each index is reused when the row is read.
            val positionIdColumn = CursorUtil.getColumnIndex(resultId, "position_id")
            val marketIdColumn = CursorUtil.getColumnIndex(resultId, "market_id")
            val sideColumn = CursorUtil.getColumnIndex(resultId, "side")
            val quantityColumn = CursorUtil.getColumnIndex(resultId, "quantity")
            val entryPriceColumn = CursorUtil.getColumnIndex(resultId, "entry_price")
            val marginColumn = CursorUtil.getColumnIndex(resultId, "margin")
            val leverageColumn = CursorUtil.getColumnIndex(resultId, "leverage")
            val stateColumn = CursorUtil.getColumnIndex(resultId, "state")
            val markPriceColumn = CursorUtil.getColumnIndex(resultId, "mark_price")
            val unrealizedPnlColumn = CursorUtil.getColumnIndex(resultId, "unrealized_pnl")
            val roeColumn = CursorUtil.getColumnIndex(resultId, "roe")
            val settleAssetIdColumn = CursorUtil.getColumnIndex(resultId, "settle_asset_id")
            val openPayAmountColumn = CursorUtil.getColumnIndex(resultId, "open_pay_amount")
            val openPayAssetIdColumn = CursorUtil.getColumnIndex(resultId, "open_pay_asset_id")
            val takeProfitPriceColumn = CursorUtil.getColumnIndex(resultId, "take_profit_price")
            val stopLossPriceColumn = CursorUtil.getColumnIndex(resultId, "stop_loss_price")
            val liquidationPriceColumn = CursorUtil.getColumnIndex(resultId, "liquidation_price")
            val botIdColumn = CursorUtil.getColumnIndex(resultId, "bot_id")
            val walletIdColumn = CursorUtil.getColumnIndex(resultId, "wallet_id")
            val createdAtColumn = CursorUtil.getColumnIndex(resultId, "created_at")
            val updatedAtColumn = CursorUtil.getColumnIndex(resultId, "updated_at")
            val fundingAmountColumn = CursorUtil.getColumnIndex(resultId, "funding_amount")
            val estimatedCloseFeeColumn = CursorUtil.getColumnIndex(resultId, "estimated_close_fee")
            val displaySymbolColumn = CursorUtil.getColumnIndex(resultId, "display_symbol")
            val iconUrlColumn = CursorUtil.getColumnIndex(resultId, "icon_url")
            val tokenSymbolColumn = CursorUtil.getColumnIndex(resultId, "token_symbol")
            val priceScaleColumn = CursorUtil.getColumnIndex(resultId, "price_scale")
            // Fee rate is the only optional column whose value is read inline in the constructor
            // call below rather than into a local.
            val feeRateColumn = CursorUtil.getColumnIndex(resultId, "fee_rate")
            // step() moves to the first row; an empty result yields null instead of throwing.
            return  if(resultId.step())
            {
                // The first five columns are read without an isNull check, so the query is
                // expected to return non-null text for them; every later text column is optional.
                val tmpPositionId = resultId.getText(positionIdColumn)
                val tmpMarketId = resultId.getText(marketIdColumn)
                val tmpSide = resultId.getText(sideColumn)
                val tmpQuantity = resultId.getText(quantityColumn)
                val tmpEntryPrice = resultId.getText(entryPriceColumn)
                // For optional columns the isNull test comes first so a SQL NULL maps to a Kotlin
                // null.
                val tmpMargin =
                    (if(resultId.isNull(marginColumn)) { null } else { resultId.getText(marginColumn) })
                // Leverage is read as a Long and narrowed with toInt(), which keeps only the low
                // 32 bits: a stored 4294967297 would become 1.
                val tmpLeverage = (resultId.getLong(leverageColumn).toInt())
                val tmpState =
                    (if(resultId.isNull(stateColumn)) { null } else { resultId.getText(stateColumn) })
                val tmpMarkPrice =
                    (if(resultId.isNull(markPriceColumn)) { null } else { resultId.getText(markPriceColumn) })
                val tmpUnrealizedPnl =
                    (if(resultId.isNull(unrealizedPnlColumn)) { null } else { resultId.getText(unrealizedPnlColumn) })
                val tmpRoe =
                    (if(resultId.isNull(roeColumn)) { null } else { resultId.getText(roeColumn) })
                val tmpSettleAssetId =
                    (if(resultId.isNull(settleAssetIdColumn)) { null } else {
                        resultId.getText(settleAssetIdColumn)
                    })
                val tmpOpenPayAmount =
                    (if(resultId.isNull(openPayAmountColumn)) { null } else {
                        resultId.getText(openPayAmountColumn)
                    })
                val tmpOpenPayAssetId =
                    (if(resultId.isNull(openPayAssetIdColumn)) { null } else {
                        resultId.getText(openPayAssetIdColumn)
                    })
                val tmpTakeProfitPrice =
                    (if(resultId.isNull(takeProfitPriceColumn)) { null } else {
                        resultId.getText(takeProfitPriceColumn)
                    })
                val tmpStopLossPrice =
                    (if(resultId.isNull(stopLossPriceColumn)) { null } else {
                        resultId.getText(stopLossPriceColumn)
                    })
                val tmpLiquidationPrice =
                    (if(resultId.isNull(liquidationPriceColumn)) { null } else {
                        resultId.getText(liquidationPriceColumn)
                    })
                val tmpBotId =
                    (if(resultId.isNull(botIdColumn)) { null } else { resultId.getText(botIdColumn) })
                val tmpWalletId =
                    (if(resultId.isNull(walletIdColumn)) { null } else { resultId.getText(walletIdColumn) })
                val tmpCreatedAt =
                    (if(resultId.isNull(createdAtColumn)) { null } else {
                        resultId.getText(createdAtColumn)
                    })
                val tmpUpdatedAt =
                    (if(resultId.isNull(updatedAtColumn)) { null } else {
                        resultId.getText(updatedAtColumn)
                    })
                val tmpFundingAmount =
                    (if(resultId.isNull(fundingAmountColumn)) { null } else {
                        resultId.getText(fundingAmountColumn)
                    })
                val tmpEstimatedCloseFee =
                    (if(resultId.isNull(estimatedCloseFeeColumn)) { null } else {
                        resultId.getText(estimatedCloseFeeColumn)
                    })
                val tmpDisplaySymbol =
                    (if(resultId.isNull(displaySymbolColumn)) { null } else {
                        resultId.getText(displaySymbolColumn)
                    })
                val tmpIconUrl =
                    (if(resultId.isNull(iconUrlColumn)) { null } else { resultId.getText(iconUrlColumn)
                    })
                val tmpTokenSymbol =
                    (if(resultId.isNull(tokenSymbolColumn)) { null } else {
                        resultId.getText(tokenSymbolColumn)
                    })
                // Price scale is narrowed the same way as leverage, with no null check.
                val tmpPriceScale = (resultId.getLong(priceScaleColumn).toInt())
                // Arguments follow PositionRecord's parameter order, not the column read order:
                // leverage comes sixth, margin ninth, and fee rate is the 26th argument, ahead of
                // funding amount and close fee. Swapping two neighbouring values of the same type
                // would compile yet fill the wrong fields.
                PositionRecord(tmpPositionId, tmpMarketId, tmpSide, tmpQuantity, tmpEntryPrice, tmpLeverage, tmpSettleAssetId, tmpBotId, tmpMargin, tmpOpenPayAmount, tmpOpenPayAssetId, tmpTakeProfitPrice, tmpStopLossPrice, tmpLiquidationPrice, tmpState, tmpMarkPrice, tmpUnrealizedPnl, tmpRoe, tmpWalletId, tmpCreatedAt, tmpUpdatedAt, tmpDisplaySymbol, tmpIconUrl, tmpTokenSymbol, tmpPriceScale, if(resultId.isNull(feeRateColumn)) { null } else { resultId.getText(feeRateColumn) }, tmpFundingAmount, tmpEstimatedCloseFee)
            } else { null }
        } finally {
            // Runs after the return value has been computed, so the record is complete before the
            // statement is released; it also runs if any read throws.
            resultId.close()
        }
    }
}
