package unnamed

import androidx.paging.PagingSource
import androidx.room.Dao
import kotlinx.coroutines.flow.Flow

/**
 * The perps database's DAO over `perps_orders` (Room generates [PerpsOrderDaoImpl] from it): the
 * latest close order of a position, the newest update time of finished orders, recent orders and
 * the total realized PnL of close orders (both observed), the open orders paged, and upserts.
 */
@Dao
interface PerpsOrderDao {
    suspend fun findCloseOrderByPositionId(positionId: String): PerpsOrderItem?

    suspend fun getLastUpdatedAt(): String?

    suspend fun upsertAll(orders: List<PerpsOrder>)

    /** The newest close orders (finished, not processing), at most [limit]. */
    fun observeRecentCloseOrders(limit: Int): Flow<List<PerpsOrderItem>>

    fun observeTotalRealizedPnl(): Flow<Double>

    /** Open orders, newest first, in pages (a [PagingFlow]). */
    fun observeOpenOrders(): PagingSource<Int, PerpsOrderItem>
}
