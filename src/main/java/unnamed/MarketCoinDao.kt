package unnamed

import androidx.room.Dao
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending

/** The `market_coins` DAO (the coins of each market and their assets): [insertCoins] stores a market's assets under its coin (RefreshMarketJob). */
@Dao
interface MarketCoinDao : Listener {
    /** Stores each of [assetIds] as an asset of [coinId], replacing the asset's former coin. */
    suspend fun insertCoins(coinId: String, assetIds: List<String>, createdAt: String)
}

/** Room's implementation of [MarketCoinDao] over the main database. */
class MarketCoinDaoImpl(private val __db: RoomDatabase) : MarketCoinDao {
    override suspend fun insertCoins(coinId: String, assetIds: List<String>, createdAt: String) {
        performSuspending(__db, false, true) { connection ->
            connection.prepare("INSERT OR REPLACE INTO `market_coins` (`asset_id`,`coin_id`,`created_at`) VALUES (?,?,?)").use { statement ->
                for (assetId in assetIds) {
                    statement.bindText(1, assetId)
                    statement.bindText(2, coinId)
                    statement.bindText(3, createdAt)
                    statement.step()
                    statement.reset()
                }
            }
        }
    }
}
