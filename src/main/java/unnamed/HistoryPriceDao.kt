package unnamed

import androidx.lifecycle.LiveData
import androidx.room.Dao

/** The `history_prices` DAO: a coin's price history per period. */
@Dao
interface HistoryPriceDao {
    /** Inserts the histories, replacing a stored one of the same coin and period. */
    fun insert(vararg prices: HistoryPrice)

    /** The day ('1D') history of the asset's market coin. */
    fun observeByAssetId(assetId: String): LiveData<HistoryPrice?>
}
