package unnamed

import androidx.room.Dao
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import kotlinx.coroutines.flow.Flow
import one.mixin.android.vo.market.MarketItem

/** The `markets` DAO (markets with their favored flag), with the reads its callers make. */
@Dao
interface MarketDao : Listener {
    /** The markets that trade (a total volume above zero), the most traded first. */
    suspend fun getMarketsWithVolume(): List<MarketItem>

    /** [getMarketsWithVolume], read again whenever the markets or favored flags change. */
    fun observeMarketsWithVolume(): Flow<List<MarketItem>>

    suspend fun findMarketItem(coinId: String): MarketItem?

    /** The market of the asset's coin (market_coins). */
    suspend fun findMarketByAssetId(assetId: String): MarketItem?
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

    private companion object {
        /** Its one parameter is the volume floor. */
        const val WITH_VOLUME =
            "SELECT m.*, mf.is_favored FROM markets m LEFT JOIN market_favored mf ON mf.coin_id = m.coin_id " +
                "WHERE CAST(m.total_volume AS REAL) > ? ORDER BY CAST(m.total_volume AS REAL) DESC"
    }
}
