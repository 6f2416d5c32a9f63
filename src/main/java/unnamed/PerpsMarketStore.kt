package unnamed

import androidx.room.Dao
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

/**
 * The perps database's DAO over `markets` (Room generates [PerpsMarketDao] from it): markets with a
 * positive volume (largest first), one or several by id, and writes that replace a row with the
 * same market_id.
 */
@Dao
interface PerpsMarketStore {
    suspend fun getMarketsWithVolume(): List<BadgeItem>

    suspend fun getMarketById(marketId: String): BadgeItem?

    suspend fun getMarketsByIds(marketIds: List<String>): List<BadgeItem>

    fun observeMarketsWithVolume(): Flow<List<BadgeItem>>

    suspend fun upsertMarkets(markets: List<BadgeItem>)

    suspend fun upsertMarket(market: BadgeItem)

    /** Writes the given markets in one transaction (each replaces the row with its market_id). */
    @Transaction
    suspend fun replaceMarkets(markets: List<BadgeItem>) {
        upsertMarkets(markets)
    }
}
