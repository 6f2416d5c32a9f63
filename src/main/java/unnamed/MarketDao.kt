package unnamed

import androidx.room.Dao
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import one.mixin.android.vo.market.MarketItem

/** The `markets` DAO (markets with their favored flag), with the reads its callers make and the write of fetched markets. */
@Dao
interface MarketDao : Listener {
    /** The markets that trade (a total volume above zero), the most traded first (equally traded ones by symbol). */
    suspend fun getMarketsWithVolume(): List<MarketItem>

    /** [getMarketsWithVolume], read again whenever the markets or favored flags change. */
    fun observeMarketsWithVolume(): Flow<List<MarketItem>>

    suspend fun findMarketItem(coinId: String): MarketItem?

    /** The market of the asset's coin (market_coins). */
    suspend fun findMarketByAssetId(assetId: String): MarketItem?

    /** Stores the markets as the API answered them, replacing the stored rows of the same coins. */
    suspend fun upsertList(markets: List<Market>)
}

/** Room's implementation of [MarketDao] over the main database. */
class MarketDaoImpl(private val __db: RoomDatabase) : MarketDao {
    override suspend fun getMarketsWithVolume(): List<MarketItem> =
        performSuspending(__db, true, false) { MarketCategoryDaoImpl.readMarketItems(it, LoadMarketItems(WITH_VOLUME, 0)) }

    override fun observeMarketsWithVolume(): Flow<List<MarketItem>> =
        createFlow(__db, false, arrayOf("markets", "market_favored")) { MarketCategoryDaoImpl.readMarketItems(it, LoadMarketItems(WITH_VOLUME, 0)) }

    override suspend fun findMarketItem(coinId: String): MarketItem? =
        performSuspending(__db, true, false) {
            loadMarketItemCoroutine(it, "SELECT m.*, mf.is_favored FROM markets m LEFT JOIN market_favored mf ON mf.coin_id = m.coin_id WHERE m.coin_id = ?", coinId)
        }

    override suspend fun findMarketByAssetId(assetId: String): MarketItem? =
        performSuspending(__db, true, false) {
            loadMarketItemCoroutine(
                it,
                "SELECT m.*, mf.is_favored FROM market_coins mc INNER JOIN markets m ON m.coin_id = mc.coin_id " +
                    "LEFT JOIN market_favored mf ON mf.coin_id = m.coin_id WHERE mc.asset_id = ?",
                assetId,
            )
        }

    override suspend fun upsertList(markets: List<Market>) {
        performSuspending(__db, false, true) { INSERT.insert(it, markets) }
    }

    fun insertionAdapter(): EntityInsertAdapter<Market> = INSERT

    private companion object {
        /** The markets row of a [Market]: its columns in the table's order, lists and maps as JSON. */
        val INSERT = object : EntityInsertAdapter<Market>() {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `markets` (`coin_id`,`name`,`symbol`,`icon_url`,`current_price`,`market_cap`,`market_cap_rank`," +
                    "`total_volume`,`high_24h`,`low_24h`,`price_change_24h`,`price_change_percentage_1h`,`price_change_percentage_24h`," +
                    "`price_change_percentage_7d`,`price_change_percentage_30d`,`market_cap_change_24h`,`market_cap_change_percentage_24h`," +
                    "`circulating_supply`,`total_supply`,`max_supply`,`ath`,`ath_change_percentage`,`ath_date`,`atl`,`atl_change_percentage`," +
                    "`atl_date`,`asset_ids`,`sparkline_in_7d`,`sparkline_in_24h`,`updated_at`,`descriptions`,`perps_market_id`) " +
                    "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            override fun bind(statement: SQLiteStatement, entity: Market) {
                val texts = with(entity) {
                    listOf(
                        coinId, name, symbol, iconUrl, currentPrice, marketCap, marketCapRank, totalVolume, high24h, low24h,
                        priceChange24h, priceChangePercentage1H, priceChangePercentage24H, priceChangePercentage7D,
                        priceChangePercentage30D, marketCapChange24h, marketCapChangePercentage24h, circulatingSupply,
                        totalSupply, maxSupply, ath, athChangePercentage, athDate, atl, atlChangePercentage, atlDate,
                        JsonListConverters.toJson(assetIds), sparklineIn7d, sparklineIn24h, updatedAt,
                        JsonMapConverters.toJson(descriptions), perpsMarketId,
                    )
                }
                texts.forEachIndexed { i, text -> if (text == null) statement.bindNull(i + 1) else statement.bindText(i + 1, text) }
            }
        }

        /** Its one parameter is the volume floor. */
        const val WITH_VOLUME =
            "SELECT m.*, mf.is_favored FROM markets m LEFT JOIN market_favored mf ON mf.coin_id = m.coin_id " +
                "WHERE CAST(m.total_volume AS REAL) > ? ORDER BY CAST(m.total_volume AS REAL) DESC, m.symbol COLLATE NOCASE ASC, m.coin_id ASC"
    }
}
