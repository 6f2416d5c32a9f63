/*
 * Runs a query bound with a currency string and maps its first row, if any, to a MarketItem.
 * Column positions are looked up by name once, each column is then read into a local with the
 * matching getter, the JSON columns go through list and map converters, and the nullable columns
 * are guarded by isNull checks. The statement is closed in a finally block whatever the outcome.
 */
package unnamed

import one.mixin.android.vo.market.MarketItem

/**
 * Returns null when the query yields no row; later rows are never stepped to, so the caller's SQL
 * decides which row counts as first.
 */
fun loadMarketItemCoroutine(receiver: SqlConnection, sql: String, currency: String): MarketItem? {
    // The prepared statement is owned here and released only by the finally block below.
    val statement = receiver.prepare(sql)
    try {
        // Parameters are 1-based, so the currency fills the first placeholder in sql.
        statement.bindText(1, currency)
        // Indices come from column names rather than positions, so the select list may be
        // reordered without changing this code.
        val _columnIndexOfCoinId = ColumnIndexes.getColumnIndex(statement, "coin_id")
        val _columnIndexOfName = ColumnIndexes.getColumnIndex(statement, "name")
        val _columnIndexOfSymbol = ColumnIndexes.getColumnIndex(statement, "symbol")
        val _columnIndexOfIconUrl = ColumnIndexes.getColumnIndex(statement, "icon_url")
        val _columnIndexOfCurrentPrice = ColumnIndexes.getColumnIndex(statement, "current_price")
        val _columnIndexOfMarketCap = ColumnIndexes.getColumnIndex(statement, "market_cap")
        val _columnIndexOfMarketCapRank = ColumnIndexes.getColumnIndex(statement, "market_cap_rank")
        val _columnIndexOfTotalVolume = ColumnIndexes.getColumnIndex(statement, "total_volume")
        val _columnIndexOfHigh24h = ColumnIndexes.getColumnIndex(statement, "high_24h")
        val _columnIndexOfLow24h = ColumnIndexes.getColumnIndex(statement, "low_24h")
        val _columnIndexOfPriceChange24h = ColumnIndexes.getColumnIndex(statement, "price_change_24h")
        val _columnIndexOfPriceChangePercentage1h = ColumnIndexes.getColumnIndex(statement, "price_change_percentage_1h")
        val _columnIndexOfPriceChangePercentage24h = ColumnIndexes.getColumnIndex(statement, "price_change_percentage_24h")
        val _columnIndexOfPriceChangePercentage7d = ColumnIndexes.getColumnIndex(statement, "price_change_percentage_7d")
        val _columnIndexOfPriceChangePercentage30d = ColumnIndexes.getColumnIndex(statement, "price_change_percentage_30d")
        val _columnIndexOfMarketCapChange24h = ColumnIndexes.getColumnIndex(statement, "market_cap_change_24h")
        val _columnIndexOfMarketCapChangePercentage24h =
            ColumnIndexes.getColumnIndex(statement, "market_cap_change_percentage_24h")
        val _columnIndexOfCirculatingSupply = ColumnIndexes.getColumnIndex(statement, "circulating_supply")
        val _columnIndexOfTotalSupply = ColumnIndexes.getColumnIndex(statement, "total_supply")
        val _columnIndexOfMaxSupply = ColumnIndexes.getColumnIndex(statement, "max_supply")
        val _columnIndexOfAth = ColumnIndexes.getColumnIndex(statement, "ath")
        val _columnIndexOfAthChangePercentage = ColumnIndexes.getColumnIndex(statement, "ath_change_percentage")
        val _columnIndexOfAthDate = ColumnIndexes.getColumnIndex(statement, "ath_date")
        val _columnIndexOfAtl = ColumnIndexes.getColumnIndex(statement, "atl")
        val _columnIndexOfAtlChangePercentage = ColumnIndexes.getColumnIndex(statement, "atl_change_percentage")
        val _columnIndexOfAtlDate = ColumnIndexes.getColumnIndex(statement, "atl_date")
        val _columnIndexOfAssetIds = ColumnIndexes.getColumnIndex(statement, "asset_ids")
        val _columnIndexOfSparklineIn7d = ColumnIndexes.getColumnIndex(statement, "sparkline_in_7d")
        val _columnIndexOfSparklineIn24h = ColumnIndexes.getColumnIndex(statement, "sparkline_in_24h")
        val _columnIndexOfUpdatedAt = ColumnIndexes.getColumnIndex(statement, "updated_at")
        val _columnIndexOfDescriptions = ColumnIndexes.getColumnIndex(statement, "descriptions")
        val _columnIndexOfPerpsMarketId = ColumnIndexes.getColumnIndex(statement, "perps_market_id")
        // Thirty-three columns are resolved, one for each argument passed to MarketItem below.
        val _columnIndexOfIsFavored = ColumnIndexes.getColumnIndex(statement, "is_favored")
        // Assigned exactly once on either branch before the single return.
        val _result: MarketItem?
        if (statement.step()) {
            val _tmpCoinId: String
            // The text columns from coin_id through atl_date, plus the sparkline and updated_at
            // columns, are read with getText and no isNull guard, so the code expects them
            // non-null.
            _tmpCoinId = statement.getText(_columnIndexOfCoinId)
            val _tmpName: String
            _tmpName = statement.getText(_columnIndexOfName)
            val _tmpSymbol: String
            _tmpSymbol = statement.getText(_columnIndexOfSymbol)
            val _tmpIconUrl: String
            _tmpIconUrl = statement.getText(_columnIndexOfIconUrl)
            val _tmpCurrentPrice: String
            // Prices, caps, ranks, supplies and percentages are all kept as column text; no number
            // parsing happens here, so stored formatting passes through unchanged.
            _tmpCurrentPrice = statement.getText(_columnIndexOfCurrentPrice)
            val _tmpMarketCap: String
            _tmpMarketCap = statement.getText(_columnIndexOfMarketCap)
            val _tmpMarketCapRank: String
            _tmpMarketCapRank = statement.getText(_columnIndexOfMarketCapRank)
            val _tmpTotalVolume: String
            _tmpTotalVolume = statement.getText(_columnIndexOfTotalVolume)
            val _tmpHigh24h: String
            _tmpHigh24h = statement.getText(_columnIndexOfHigh24h)
            val _tmpLow24h: String
            _tmpLow24h = statement.getText(_columnIndexOfLow24h)
            val _tmpPriceChange24h: String
            _tmpPriceChange24h = statement.getText(_columnIndexOfPriceChange24h)
            val _tmpPriceChangePercentage1h: String
            _tmpPriceChangePercentage1h = statement.getText(_columnIndexOfPriceChangePercentage1h)
            val _tmpPriceChangePercentage24h: String
            _tmpPriceChangePercentage24h = statement.getText(_columnIndexOfPriceChangePercentage24h)
            val _tmpPriceChangePercentage7d: String
            _tmpPriceChangePercentage7d = statement.getText(_columnIndexOfPriceChangePercentage7d)
            val _tmpPriceChangePercentage30d: String
            _tmpPriceChangePercentage30d = statement.getText(_columnIndexOfPriceChangePercentage30d)
            val _tmpMarketCapChange24h: String
            _tmpMarketCapChange24h = statement.getText(_columnIndexOfMarketCapChange24h)
            val _tmpMarketCapChangePercentage24h: String
            _tmpMarketCapChangePercentage24h = statement.getText(_columnIndexOfMarketCapChangePercentage24h)
            val _tmpCirculatingSupply: String
            _tmpCirculatingSupply = statement.getText(_columnIndexOfCirculatingSupply)
            val _tmpTotalSupply: String
            _tmpTotalSupply = statement.getText(_columnIndexOfTotalSupply)
            val _tmpMaxSupply: String
            _tmpMaxSupply = statement.getText(_columnIndexOfMaxSupply)
            val _tmpAth: String
            _tmpAth = statement.getText(_columnIndexOfAth)
            val _tmpAthChangePercentage: String
            _tmpAthChangePercentage = statement.getText(_columnIndexOfAthChangePercentage)
            val _tmpAthDate: String
            _tmpAthDate = statement.getText(_columnIndexOfAthDate)
            val _tmpAtl: String
            _tmpAtl = statement.getText(_columnIndexOfAtl)
            val _tmpAtlChangePercentage: String
            _tmpAtlChangePercentage = statement.getText(_columnIndexOfAtlChangePercentage)
            val _tmpAtlDate: String
            _tmpAtlDate = statement.getText(_columnIndexOfAtlDate)
            val _tmpAssetIds: List<String>
            // asset_ids holds JSON text; a NULL column hands null to the converter, which must
            // still return a non-null List<String>.
            _tmpAssetIds = JsonListConverter.fromJson(
                if (statement.isNull(_columnIndexOfAssetIds)) null
                else statement.getText(_columnIndexOfAssetIds)
            )
            val _tmpSparklineIn7d: String
            // The sparkline columns stay plain strings and are not run through a converter like
            // asset_ids.
            _tmpSparklineIn7d = statement.getText(_columnIndexOfSparklineIn7d)
            val _tmpSparklineIn24h: String
            _tmpSparklineIn24h = statement.getText(_columnIndexOfSparklineIn24h)
            val _tmpUpdatedAt: String
            _tmpUpdatedAt = statement.getText(_columnIndexOfUpdatedAt)
            val _tmpDescriptions: Map<String, String>
            // descriptions is decoded the same way as asset_ids, but into a Map<String, String>.
            _tmpDescriptions = JsonMapConverter.fromJson(
                if (statement.isNull(_columnIndexOfDescriptions)) null
                else statement.getText(_columnIndexOfDescriptions)
            )
            // perps_market_id is the only text column kept nullable: a NULL stays null instead of
            // being read with getText.
            val _tmpPerpsMarketId: String?
            _tmpPerpsMarketId = if (statement.isNull(_columnIndexOfPerpsMarketId)) null else statement.getText(_columnIndexOfPerpsMarketId)
            // is_favored is read as a long and narrowed to Int, with NULL kept as null so three
            // states survive.
            val _tmp_1: Int?
            _tmp_1 = if (statement.isNull(_columnIndexOfIsFavored)) null else statement.getLong(_columnIndexOfIsFavored).toInt()
            // Any nonzero value maps to true, so 1 and 2 both give true, 0 gives false and NULL
            // stays null.
            val _tmpIsFavored: Boolean?
            _tmpIsFavored = _tmp_1?.let { it != 0 }
            // Named arguments let the argument order differ from the column order, as with
            // updatedAt passed last.
            _result =
                MarketItem(
                    coinId = _tmpCoinId,
                    name = _tmpName,
                    symbol = _tmpSymbol,
                    iconUrl = _tmpIconUrl,
                    currentPrice = _tmpCurrentPrice,
                    marketCap = _tmpMarketCap,
                    marketCapRank = _tmpMarketCapRank,
                    totalVolume = _tmpTotalVolume,
                    high24h = _tmpHigh24h,
                    low24h = _tmpLow24h,
                    priceChange24h = _tmpPriceChange24h,
                    priceChangePercentage1h = _tmpPriceChangePercentage1h,
                    priceChangePercentage24h = _tmpPriceChangePercentage24h,
                    priceChangePercentage7d = _tmpPriceChangePercentage7d,
                    priceChangePercentage30d = _tmpPriceChangePercentage30d,
                    marketCapChange24h = _tmpMarketCapChange24h,
                    marketCapChangePercentage24h = _tmpMarketCapChangePercentage24h,
                    circulatingSupply = _tmpCirculatingSupply,
                    totalSupply = _tmpTotalSupply,
                    maxSupply = _tmpMaxSupply,
                    ath = _tmpAth,
                    athChangePercentage = _tmpAthChangePercentage,
                    athDate = _tmpAthDate,
                    atl = _tmpAtl,
                    atlChangePercentage = _tmpAtlChangePercentage,
                    atlDate = _tmpAtlDate,
                    assetIds = _tmpAssetIds,
                    sparklineIn7d = _tmpSparklineIn7d,
                    sparklineIn24h = _tmpSparklineIn24h,
                    isFavored = _tmpIsFavored,
                    descriptions = _tmpDescriptions,
                    perpsMarketId = _tmpPerpsMarketId,
                    updatedAt = _tmpUpdatedAt,
                )
        } else {
            // The no-row case still reaches the finally block, so the statement is closed here
            // too.
            _result = null
        }
        return _result
    } finally {
        // Runs on both return paths and when a getter, converter or constructor throws, so the
        // statement does not outlive this call.
        statement.close()
    }
}
