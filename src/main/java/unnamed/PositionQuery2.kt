package unnamed

/**
 * Reads the first row of [sql], with [positionId] bound as its only argument, into a [PositionRecord];
 * null when the query returns no row.
 */
class PositionQuery2(
    private val sql: String,
    private val positionId: String,
) : suspend (mhg) -> PositionRecord? {
    /**
     * Only the first row is read; further rows are ignored. The cursor opens before the try, and
     * once open it is closed in the finally.
     */
    override suspend fun invoke(connection: mhg): PositionRecord? {
        val resultId = connection.P0(sql)
        // The id is bound before column lookup and stepping, as argument 1; sql must take exactly
        // this one argument.
        try { resultId.y(1, positionId)
            // Column positions are looked up by name once, so the reads below don't depend on the
            // select order in sql.
            val positionIdColumn = xdp.e(resultId, "position_id")
            val marketIdColumn = xdp.e(resultId, "market_id")
            val sideColumn = xdp.e(resultId, "side")
            val quantityColumn = xdp.e(resultId, "quantity")
            val entryPriceColumn = xdp.e(resultId, "entry_price")
            val marginColumn = xdp.e(resultId, "margin")
            val leverageColumn = xdp.e(resultId, "leverage")
            val stateColumn = xdp.e(resultId, "state")
            val markPriceColumn = xdp.e(resultId, "mark_price")
            val unrealizedPnlColumn = xdp.e(resultId, "unrealized_pnl")
            val roeColumn = xdp.e(resultId, "roe")
            val settleAssetIdColumn = xdp.e(resultId, "settle_asset_id")
            val openPayAmountColumn = xdp.e(resultId, "open_pay_amount")
            val openPayAssetIdColumn = xdp.e(resultId, "open_pay_asset_id")
            val takeProfitPriceColumn = xdp.e(resultId, "take_profit_price")
            val stopLossPriceColumn = xdp.e(resultId, "stop_loss_price")
            val liquidationPriceColumn = xdp.e(resultId, "liquidation_price")
            val botIdColumn = xdp.e(resultId, "bot_id")
            val walletIdColumn = xdp.e(resultId, "wallet_id")
            val createdAtColumn = xdp.e(resultId, "created_at")
            val updatedAtColumn = xdp.e(resultId, "updated_at")
            val fundingAmountColumn = xdp.e(resultId, "funding_amount")
            val estimatedCloseFeeColumn = xdp.e(resultId, "estimated_close_fee")
            val displaySymbolColumn = xdp.e(resultId, "display_symbol")
            val iconUrlColumn = xdp.e(resultId, "icon_url")
            val tokenSymbolColumn = xdp.e(resultId, "token_symbol")
            val priceScaleColumn = xdp.e(resultId, "price_scale")
            val feeRateColumn = xdp.e(resultId, "fee_rate")
            // K0 steps to the first row; an empty result yields null instead of throwing.
            return  if(resultId.K0())
            {
                // These five columns, leverage and price_scale are read without a null check, so
                // sql must return them non-null. The other columns map SQL NULL to null.
                val tmpPositionId = resultId.y0(positionIdColumn)
                val tmpMarketId = resultId.y0(marketIdColumn)
                val tmpSide = resultId.y0(sideColumn)
                val tmpQuantity = resultId.y0(quantityColumn)
                val tmpEntryPrice = resultId.y0(entryPriceColumn)
                val tmpMargin =
                    (if(resultId.isNull(marginColumn)) { null } else { resultId.y0(marginColumn) })
                // toInt keeps only the low 32 bits of the stored integer, so 4294967298 becomes 2.
                val tmpLeverage = (resultId.getLong(leverageColumn).toInt())
                val tmpState =
                    (if(resultId.isNull(stateColumn)) { null } else { resultId.y0(stateColumn) })
                val tmpMarkPrice =
                    (if(resultId.isNull(markPriceColumn)) { null } else { resultId.y0(markPriceColumn) })
                val tmpUnrealizedPnl =
                    (if(resultId.isNull(unrealizedPnlColumn)) { null } else { resultId.y0(unrealizedPnlColumn) })
                val tmpRoe =
                    (if(resultId.isNull(roeColumn)) { null } else { resultId.y0(roeColumn) })
                val tmpSettleAssetId =
                    (if(resultId.isNull(settleAssetIdColumn)) { null } else {
                        resultId.y0(settleAssetIdColumn)
                    })
                val tmpOpenPayAmount =
                    (if(resultId.isNull(openPayAmountColumn)) { null } else {
                        resultId.y0(openPayAmountColumn)
                    })
                val tmpOpenPayAssetId =
                    (if(resultId.isNull(openPayAssetIdColumn)) { null } else {
                        resultId.y0(openPayAssetIdColumn)
                    })
                val tmpTakeProfitPrice =
                    (if(resultId.isNull(takeProfitPriceColumn)) { null } else {
                        resultId.y0(takeProfitPriceColumn)
                    })
                val tmpStopLossPrice =
                    (if(resultId.isNull(stopLossPriceColumn)) { null } else {
                        resultId.y0(stopLossPriceColumn)
                    })
                val tmpLiquidationPrice =
                    (if(resultId.isNull(liquidationPriceColumn)) { null } else {
                        resultId.y0(liquidationPriceColumn)
                    })
                val tmpBotId =
                    (if(resultId.isNull(botIdColumn)) { null } else { resultId.y0(botIdColumn) })
                val tmpWalletId =
                    (if(resultId.isNull(walletIdColumn)) { null } else { resultId.y0(walletIdColumn) })
                val tmpCreatedAt =
                    (if(resultId.isNull(createdAtColumn)) { null } else {
                        resultId.y0(createdAtColumn)
                    })
                val tmpUpdatedAt =
                    (if(resultId.isNull(updatedAtColumn)) { null } else {
                        resultId.y0(updatedAtColumn)
                    })
                val tmpFundingAmount =
                    (if(resultId.isNull(fundingAmountColumn)) { null } else {
                        resultId.y0(fundingAmountColumn)
                    })
                val tmpEstimatedCloseFee =
                    (if(resultId.isNull(estimatedCloseFeeColumn)) { null } else {
                        resultId.y0(estimatedCloseFeeColumn)
                    })
                val tmpDisplaySymbol =
                    (if(resultId.isNull(displaySymbolColumn)) { null } else {
                        resultId.y0(displaySymbolColumn)
                    })
                val tmpIconUrl =
                    (if(resultId.isNull(iconUrlColumn)) { null } else { resultId.y0(iconUrlColumn)
                    })
                val tmpTokenSymbol =
                    (if(resultId.isNull(tokenSymbolColumn)) { null } else {
                        resultId.y0(tokenSymbolColumn)
                    })
                // Narrowed the same way as leverage.
                val tmpPriceScale = (resultId.getLong(priceScaleColumn).toInt())
                // The arguments are positional and don't follow the column order. Leverage is
                // sixth, settle asset and bot id come before margin, and fee rate is read inline
                // between price scale and funding amount. Reordering PositionRecord's parameters
                // needs the same change here.
                PositionRecord(tmpPositionId, tmpMarketId, tmpSide, tmpQuantity, tmpEntryPrice, tmpLeverage, tmpSettleAssetId, tmpBotId, tmpMargin, tmpOpenPayAmount, tmpOpenPayAssetId, tmpTakeProfitPrice, tmpStopLossPrice, tmpLiquidationPrice, tmpState, tmpMarkPrice, tmpUnrealizedPnl, tmpRoe, tmpWalletId, tmpCreatedAt, tmpUpdatedAt, tmpDisplaySymbol, tmpIconUrl, tmpTokenSymbol, tmpPriceScale, if(resultId.isNull(feeRateColumn)) { null } else { resultId.y0(feeRateColumn) }, tmpFundingAmount, tmpEstimatedCloseFee)
            } else { null }
        } finally {
            // This also runs on the null return and when a read throws.
            resultId.close()
        }
    }
}
