package unnamed

import androidx.lifecycle.LiveData
import androidx.room.Dao
import kotlinx.coroutines.flow.Flow

/** The `market_alerts` DAO (price alerts per market coin), implemented by [MarketAlertDao]. */
@Dao
interface MarketAlertOperations : Listener {
    fun getAlertsByCoinId(coinId: String): Flow<List<MarketAlert>>

    fun observeHasAlertForCoin(coinId: String): LiveData<Boolean>

    fun observeHasAlertForAsset(assetId: String): LiveData<Boolean>

    /** Inserts the alerts, updating stored ones of the same id. */
    fun upsertAll(vararg alerts: MarketAlert)

    /** One row per coin that has alerts, with its market's icon, name and price. */
    fun getMarketAlerts(): Flow<List<AlertCoin>>

    fun getMarketsForCoinIds(coinIds: List<String>): Flow<List<AlertCoin>>

    fun deleteAlerts(alerts: List<MarketAlert>)

    fun deleteAllAlerts()

    /** In one transaction: the stored alerts become the given ones. */
    fun replaceAll(vararg alerts: MarketAlert)

    fun countAll(): Int

    fun countByCoinId(coinId: String): Int

    fun deleteByAlertId(alertId: String)

    fun deleteAll(alerts: List<MarketAlert>)
}
