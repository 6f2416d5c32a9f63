/*
 * Runs the SQL given at construction against a Database and maps each result row to a MarketItem.
 * invoke prepares the statement and finds all 33 column indices by name once. It then steps
 * through the rows, reading plain columns as text and converting the nullable JSON columns with
 * JsonListConverter and JsonMapConverter. The integer is_favored column becomes a nullable
 * Boolean. use closes the statement whether mapping finishes or throws. The query must return
 * every named column, or getColumnIndexOrThrow throws before any row is read.
 */
package unnamed

import androidx.room.util.getColumnIndexOrThrow
import one.mixin.android.vo.market.MarketItem

/**
 * sql is prepared as given and no arguments are bound here, so any values must already be in the
 * string.
 */
class MarketItemQuery(
    private val sql: String
) {
    /**
     * The result is built in the order step returns the rows; a query that matches nothing gives
     * an empty list.
     */
    suspend operator fun invoke(__db: Database): List<MarketItem> = __db.prepare(sql).use { _stmt ->
        val _columnIndexOfCoinId: Int = getColumnIndexOrThrow(_stmt, "coin_id")
        // Each index is found by name, so it does not depend on the SELECT column order, and it is
        // reused for every row.
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSymbol: Int = getColumnIndexOrThrow(_stmt, "symbol")
        val _columnIndexOfIconUrl: Int = getColumnIndexOrThrow(_stmt, "icon_url")
        val _columnIndexOfCurrentPrice: Int = getColumnIndexOrThrow(_stmt, "current_price")
        val _columnIndexOfMarketCap: Int = getColumnIndexOrThrow(_stmt, "market_cap")
        val _columnIndexOfMarketCapRank: Int = getColumnIndexOrThrow(_stmt, "market_cap_rank")
        val _columnIndexOfTotalVolume: Int = getColumnIndexOrThrow(_stmt, "total_volume")
        val _columnIndexOfHigh24h: Int = getColumnIndexOrThrow(_stmt, "high_24h")
        val _columnIndexOfLow24h: Int = getColumnIndexOrThrow(_stmt, "low_24h")
        val _columnIndexOfPriceChange24h: Int = getColumnIndexOrThrow(_stmt, "price_change_24h")
        val _columnIndexOfPriceChangePercentage1h: Int =
          getColumnIndexOrThrow(_stmt, "price_change_percentage_1h")
        val _columnIndexOfPriceChangePercentage24h: Int =
          getColumnIndexOrThrow(_stmt, "price_change_percentage_24h")
        val _columnIndexOfPriceChangePercentage7d: Int =
          getColumnIndexOrThrow(_stmt, "price_change_percentage_7d")
        val _columnIndexOfPriceChangePercentage30d: Int =
          getColumnIndexOrThrow(_stmt, "price_change_percentage_30d")
        val _columnIndexOfMarketCapChange24h: Int =
          getColumnIndexOrThrow(_stmt, "market_cap_change_24h")
        val _columnIndexOfMarketCapChangePercentage24h: Int =
          getColumnIndexOrThrow(_stmt, "market_cap_change_percentage_24h")
        val _columnIndexOfCirculatingSupply: Int =
          getColumnIndexOrThrow(_stmt, "circulating_supply")
        val _columnIndexOfTotalSupply: Int = getColumnIndexOrThrow(_stmt, "total_supply")
        val _columnIndexOfMaxSupply: Int = getColumnIndexOrThrow(_stmt, "max_supply")
        val _columnIndexOfAth: Int = getColumnIndexOrThrow(_stmt, "ath")
        val _columnIndexOfAthChangePercentage: Int =
          getColumnIndexOrThrow(_stmt, "ath_change_percentage")
        val _columnIndexOfAthDate: Int = getColumnIndexOrThrow(_stmt, "ath_date")
        val _columnIndexOfAtl: Int = getColumnIndexOrThrow(_stmt, "atl")
        val _columnIndexOfAtlChangePercentage: Int =
          getColumnIndexOrThrow(_stmt, "atl_change_percentage")
        val _columnIndexOfAtlDate: Int = getColumnIndexOrThrow(_stmt, "atl_date")
        val _columnIndexOfAssetIdsJson: Int = getColumnIndexOrThrow(_stmt, "asset_ids")
        val _columnIndexOfSparklineIn7d: Int = getColumnIndexOrThrow(_stmt, "sparkline_in_7d")
        val _columnIndexOfSparklineIn24h: Int = getColumnIndexOrThrow(_stmt, "sparkline_in_24h")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfDescriptionsJson: Int = getColumnIndexOrThrow(_stmt, "descriptions")
        val _columnIndexOfPerpsMarketId: Int = getColumnIndexOrThrow(_stmt, "perps_market_id")
        val _columnIndexOfIsFavored: Int = getColumnIndexOrThrow(_stmt, "is_favored")
        val _result: MutableList<MarketItem> = mutableListOf()
        // step moves to the next row and returns false after the last one, which ends the loop.
        while (_stmt.step()) {
          val _item: MarketItem
          // The String fields are read with getText without an isNull check; only asset_ids,
          // descriptions, perps_market_id and is_favored are checked for SQL NULL.
          val _tmpCoinId: String
          _tmpCoinId = _stmt.getText(_columnIndexOfCoinId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpSymbol: String
          _tmpSymbol = _stmt.getText(_columnIndexOfSymbol)
          val _tmpIconUrl: String
          _tmpIconUrl = _stmt.getText(_columnIndexOfIconUrl)
          // Prices, market cap, rank, volumes and supplies stay text here and are not parsed into
          // numbers.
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
          _tmpMarketCapChangePercentage24h =
            _stmt.getText(_columnIndexOfMarketCapChangePercentage24h)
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
          // ATH and ATL dates are also kept as raw text, with no date parsing.
          _tmpAthDate = _stmt.getText(_columnIndexOfAthDate)
          val _tmpAtl: String
          _tmpAtl = _stmt.getText(_columnIndexOfAtl)
          val _tmpAtlChangePercentage: String
          _tmpAtlChangePercentage = _stmt.getText(_columnIndexOfAtlChangePercentage)
          val _tmpAtlDate: String
          _tmpAtlDate = _stmt.getText(_columnIndexOfAtlDate)
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfAssetIdsJson)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfAssetIdsJson)
          }
          val _tmpAssetIds: List<String>?
          _tmpAssetIds = JsonListConverter.fromJson(_tmp)
          val _tmpSparklineIn7d: String
          _tmpSparklineIn7d = _stmt.getText(_columnIndexOfSparklineIn7d)
          val _tmpSparklineIn24h: String
          _tmpSparklineIn24h = _stmt.getText(_columnIndexOfSparklineIn24h)
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfDescriptionsJson)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfDescriptionsJson)
          }
          val _tmpDescriptions: Map<String, String>?
          _tmpDescriptions = JsonMapConverter.fromJson(_tmp_1)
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
            // getLong is narrowed with toInt before the zero test, so a stored 4294967296 becomes
            // 0 and reads as false.
            _tmp_2 = _stmt.getLong(_columnIndexOfIsFavored).toInt()
          }
          // NULL gives null, 0 gives false and any other value gives true; for example, 1 and 2
          // both map to true.
          _tmpIsFavored = _tmp_2?.let { it != 0 }
          // Arguments are positional and differ from column order: isFavored comes before
          // descriptions and perpsMarketId, and updatedAt is last. Because most arguments are
          // String, a reordered constructor would still compile and put data in the wrong fields.
          _item =
              MarketItem(_tmpCoinId,_tmpName,_tmpSymbol,_tmpIconUrl,_tmpCurrentPrice,_tmpMarketCap,_tmpMarketCapRank,_tmpTotalVolume,_tmpHigh24h,_tmpLow24h,_tmpPriceChange24h,_tmpPriceChangePercentage1h,_tmpPriceChangePercentage24h,_tmpPriceChangePercentage7d,_tmpPriceChangePercentage30d,_tmpMarketCapChange24h,_tmpMarketCapChangePercentage24h,_tmpCirculatingSupply,_tmpTotalSupply,_tmpMaxSupply,_tmpAth,_tmpAthChangePercentage,_tmpAthDate,_tmpAtl,_tmpAtlChangePercentage,_tmpAtlDate,_tmpAssetIds,_tmpSparklineIn7d,_tmpSparklineIn24h,_tmpIsFavored,_tmpDescriptions,_tmpPerpsMarketId,_tmpUpdatedAt)
          _result.add(_item)
        }
        // _result is the value of the use block, so it is returned after the statement is closed.
        _result
    }
}
