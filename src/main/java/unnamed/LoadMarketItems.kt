/*
 * Reads market rows from a prepared SQL statement into MarketItem objects. load() prepares the
 * stored query on receiver and binds limit as its only parameter. It then resolves every column
 * position by name once and steps through the rows, building one MarketItem per row. Most columns
 * are read as plain text; asset_ids and descriptions pass through JSON converters, and is_favored
 * becomes a nullable Boolean. The statement is closed on every path, and the list is returned only
 * when every row was read without error.
 */
package unnamed

import one.mixin.android.vo.market.MarketItem

/**
 * sql must select all the named columns and contain one bind placeholder, which receives limit.
 */
class LoadMarketItems(val sql: String, val limit: Int) {
    /**
     * Must be assigned before load(); reading an unassigned lateinit property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var receiver: SqlConnection

    /**
     * Returns a new list on each call. An empty result set yields an empty list. An exception
     * while reading propagates after the statement is closed, so no partial list escapes.
     */
    fun load(): ArrayList<MarketItem> {
        // Prepared before the try block, so a failing prepare throws without a close call;
        // everything after it is covered by finally.
        val _stmt = receiver.prepare(sql)
        val _result = arrayListOf<MarketItem>()
        try {
            var _argIndex = 1
            // Bind positions start at 1, so limit fills the first placeholder; the Int widens to
            // Long unchanged, e.g. 50 becomes 50L.
            _stmt.bindLong(_argIndex, limit.toLong())
            // Column positions are looked up by name once here, not per row, so the query's column
            // order does not matter, only the names.
            val _columnIndexOfCoinId = StatementColumns.columnIndexOrThrow(_stmt, "coin_id")
            val _columnIndexOfName = StatementColumns.columnIndexOrThrow(_stmt, "name")
            val _columnIndexOfSymbol = StatementColumns.columnIndexOrThrow(_stmt, "symbol")
            val _columnIndexOfIconUrl = StatementColumns.columnIndexOrThrow(_stmt, "icon_url")
            val _columnIndexOfCurrentPrice = StatementColumns.columnIndexOrThrow(_stmt, "current_price")
            val _columnIndexOfMarketCap = StatementColumns.columnIndexOrThrow(_stmt, "market_cap")
            val _columnIndexOfMarketCapRank = StatementColumns.columnIndexOrThrow(_stmt, "market_cap_rank")
            val _columnIndexOfTotalVolume = StatementColumns.columnIndexOrThrow(_stmt, "total_volume")
            val _columnIndexOfHigh24h = StatementColumns.columnIndexOrThrow(_stmt, "high_24h")
            val _columnIndexOfLow24h = StatementColumns.columnIndexOrThrow(_stmt, "low_24h")
            val _columnIndexOfPriceChange24h = StatementColumns.columnIndexOrThrow(_stmt, "price_change_24h")
            val _columnIndexOfPriceChangePercentage1h = StatementColumns.columnIndexOrThrow(_stmt, "price_change_percentage_1h")
            val _columnIndexOfPriceChangePercentage24h = StatementColumns.columnIndexOrThrow(_stmt, "price_change_percentage_24h")
            val _columnIndexOfPriceChangePercentage7d = StatementColumns.columnIndexOrThrow(_stmt, "price_change_percentage_7d")
            val _columnIndexOfPriceChangePercentage30d = StatementColumns.columnIndexOrThrow(_stmt, "price_change_percentage_30d")
            val _columnIndexOfMarketCapChange24h = StatementColumns.columnIndexOrThrow(_stmt, "market_cap_change_24h")
            val _columnIndexOfMarketCapChangePercentage24h = StatementColumns.columnIndexOrThrow(_stmt, "market_cap_change_percentage_24h")
            val _columnIndexOfCirculatingSupply = StatementColumns.columnIndexOrThrow(_stmt, "circulating_supply")
            val _columnIndexOfTotalSupply = StatementColumns.columnIndexOrThrow(_stmt, "total_supply")
            val _columnIndexOfMaxSupply = StatementColumns.columnIndexOrThrow(_stmt, "max_supply")
            val _columnIndexOfAth = StatementColumns.columnIndexOrThrow(_stmt, "ath")
            val _columnIndexOfAthChangePercentage = StatementColumns.columnIndexOrThrow(_stmt, "ath_change_percentage")
            val _columnIndexOfAthDate = StatementColumns.columnIndexOrThrow(_stmt, "ath_date")
            val _columnIndexOfAtl = StatementColumns.columnIndexOrThrow(_stmt, "atl")
            val _columnIndexOfAtlChangePercentage = StatementColumns.columnIndexOrThrow(_stmt, "atl_change_percentage")
            val _columnIndexOfAtlDate = StatementColumns.columnIndexOrThrow(_stmt, "atl_date")
            val _columnIndexOfAssetIds = StatementColumns.columnIndexOrThrow(_stmt, "asset_ids")
            val _columnIndexOfSparklineIn7D = StatementColumns.columnIndexOrThrow(_stmt, "sparkline_in_7d")
            val _columnIndexOfSparklineIn24H = StatementColumns.columnIndexOrThrow(_stmt, "sparkline_in_24h")
            val _columnIndexOfUpdatedAt = StatementColumns.columnIndexOrThrow(_stmt, "updated_at")
            val _columnIndexOfDescriptions = StatementColumns.columnIndexOrThrow(_stmt, "descriptions")
            val _columnIndexOfPerpsMarketId = StatementColumns.columnIndexOrThrow(_stmt, "perps_market_id")
            val _columnIndexOfIsFavored = StatementColumns.columnIndexOrThrow(_stmt, "is_favored")
            // step() advances one row per call and returns false after the last row, which ends
            // the loop.
            while (_stmt.step()) {
                val _tmpCoinId: String
                // Non-null columns are read with getText directly, with no NULL check before the
                // read.
                _tmpCoinId = _stmt.getText(_columnIndexOfCoinId)
                val _tmpName: String
                _tmpName = _stmt.getText(_columnIndexOfName)
                val _tmpSymbol: String
                _tmpSymbol = _stmt.getText(_columnIndexOfSymbol)
                val _tmpIconUrl: String
                _tmpIconUrl = _stmt.getText(_columnIndexOfIconUrl)
                val _tmpCurrentPrice: String
                _tmpCurrentPrice = _stmt.getText(_columnIndexOfCurrentPrice)
                val _tmpMarketCap: String
                _tmpMarketCap = _stmt.getText(_columnIndexOfMarketCap)
                val _tmpMarketCapRank: String
                _tmpMarketCapRank = _stmt.getText(_columnIndexOfMarketCapRank)
                val _tmpTotalVolume: String
                _tmpTotalVolume = _stmt.getText(_columnIndexOfTotalVolume)
                val _tmpHigh24h: String
                _tmpHigh24h = _stmt.getText(_columnIndexOfHigh24h)
                val _tmpLow24h: String
                _tmpLow24h = _stmt.getText(_columnIndexOfLow24h)
                val _tmpPriceChange24h: String
                _tmpPriceChange24h = _stmt.getText(_columnIndexOfPriceChange24h)
                val _tmpPriceChangePercentage1h: String
                _tmpPriceChangePercentage1h = _stmt.getText(_columnIndexOfPriceChangePercentage1h)
                val _tmpPriceChangePercentage24h: String
                _tmpPriceChangePercentage24h = _stmt.getText(_columnIndexOfPriceChangePercentage24h)
                val _tmpPriceChangePercentage7d: String
                _tmpPriceChangePercentage7d = _stmt.getText(_columnIndexOfPriceChangePercentage7d)
                val _tmpPriceChangePercentage30d: String
                _tmpPriceChangePercentage30d = _stmt.getText(_columnIndexOfPriceChangePercentage30d)
                val _tmpMarketCapChange24h: String
                _tmpMarketCapChange24h = _stmt.getText(_columnIndexOfMarketCapChange24h)
                val _tmpMarketCapChangePercentage24h: String
                _tmpMarketCapChangePercentage24h = _stmt.getText(_columnIndexOfMarketCapChangePercentage24h)
                val _tmpCirculatingSupply: String
                _tmpCirculatingSupply = _stmt.getText(_columnIndexOfCirculatingSupply)
                val _tmpTotalSupply: String
                _tmpTotalSupply = _stmt.getText(_columnIndexOfTotalSupply)
                val _tmpMaxSupply: String
                _tmpMaxSupply = _stmt.getText(_columnIndexOfMaxSupply)
                val _tmpAth: String
                _tmpAth = _stmt.getText(_columnIndexOfAth)
                val _tmpAthChangePercentage: String
                _tmpAthChangePercentage = _stmt.getText(_columnIndexOfAthChangePercentage)
                val _tmpAthDate: String
                _tmpAthDate = _stmt.getText(_columnIndexOfAthDate)
                val _tmpAtl: String
                _tmpAtl = _stmt.getText(_columnIndexOfAtl)
                val _tmpAtlChangePercentage: String
                _tmpAtlChangePercentage = _stmt.getText(_columnIndexOfAtlChangePercentage)
                val _tmpAtlDate: String
                _tmpAtlDate = _stmt.getText(_columnIndexOfAtlDate)
                // asset_ids is checked for SQL NULL first, so the converter receives a null string
                // instead of a read from a NULL column.
                val _tmp: String?
                if (_stmt.isNull(_columnIndexOfAssetIds)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getText(_columnIndexOfAssetIds)
                }
                val _tmpAssetIds: List<String>
                // The converter turns the JSON text, or null, into a non-null list of strings, so
                // the item never holds a null asset list.
                _tmpAssetIds = JsonListConverter.fromJson(_tmp)
                val _tmpSparklineIn7D: String
                _tmpSparklineIn7D = _stmt.getText(_columnIndexOfSparklineIn7D)
                val _tmpSparklineIn24H: String
                _tmpSparklineIn24H = _stmt.getText(_columnIndexOfSparklineIn24H)
                val _tmpUpdatedAt: String
                _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
                val _tmp_1: String?
                if (_stmt.isNull(_columnIndexOfDescriptions)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _stmt.getText(_columnIndexOfDescriptions)
                }
                val _tmpDescriptions: Map<String, String>
                // Same pattern as asset_ids: the descriptions text, or null, goes through the map
                // converter and gives a non-null String-to-String map.
                _tmpDescriptions = JsonMapConverter.fromJson(_tmp_1)
                // Unlike the other plain text columns, perps_market_id stays nullable, and SQL
                // NULL maps directly to null.
                val _tmpPerpsMarketId: String?
                if (_stmt.isNull(_columnIndexOfPerpsMarketId)) {
                    _tmpPerpsMarketId = null
                } else {
                    _tmpPerpsMarketId = _stmt.getText(_columnIndexOfPerpsMarketId)
                }
                val _tmpIsFavored: Boolean?
                val _tmp_2: Int?
                if (_stmt.isNull(_columnIndexOfIsFavored)) {
                    _tmp_2 = null
                } else {
                    // Stored as an integer; the Long is narrowed to Int before the zero test.
                    _tmp_2 = _stmt.getLong(_columnIndexOfIsFavored).toInt()
                }
                // Three-way mapping: NULL gives null, 0 gives false, and any other value, such as
                // 1, gives true.
                _tmpIsFavored = if (_tmp_2 == null) null else _tmp_2 != 0
                // Arguments are positional and follow MarketItem's constructor, not the column
                // order. isFavored comes right after sparklineIn24H, followed by descriptions,
                // perpsMarketId and updatedAt. Reordering either side still compiles but silently
                // swaps values of the same type.
                _result.add(MarketItem(_tmpCoinId,_tmpName,_tmpSymbol,_tmpIconUrl,_tmpCurrentPrice,_tmpMarketCap,_tmpMarketCapRank,_tmpTotalVolume,_tmpHigh24h,_tmpLow24h,_tmpPriceChange24h,_tmpPriceChangePercentage1h,_tmpPriceChangePercentage24h,_tmpPriceChangePercentage7d,_tmpPriceChangePercentage30d,_tmpMarketCapChange24h,_tmpMarketCapChangePercentage24h,_tmpCirculatingSupply,_tmpTotalSupply,_tmpMaxSupply,_tmpAth,_tmpAthChangePercentage,_tmpAthDate,_tmpAtl,_tmpAtlChangePercentage,_tmpAtlDate,_tmpAssetIds,_tmpSparklineIn7D,_tmpSparklineIn24H,_tmpIsFavored,_tmpDescriptions,_tmpPerpsMarketId,_tmpUpdatedAt))
            }
        } finally {
            // Runs on both normal exit and exception, releasing the prepared statement before the
            // list is returned or the error propagates.
            _stmt.close()
        }
        return _result
    }
}
