package unnamed

import androidx.room.Dao
import kotlinx.coroutines.flow.Flow

/**
 * The perps database's DAO over `perps_orders` (Room generates [PerpsOrderDaoImpl] from it): the
 * latest close order of a position, the newest update time of finished orders, recent orders and
 * the total realized PnL of close orders (both observed), and upserts. The paged list of open
 * orders (observeOpenOrders) needs room-paging, which is not on the class path.
 */
@Dao
interface PerpsOrderDao {
    suspend fun findCloseOrderByPositionId(positionId: String): PerpsOrderItem?

    suspend fun getLastUpdatedAt(): String?

    suspend fun upsertAll(orders: List<PerpsOrder>)

    fun observeRecentOrders(limit: Int): Flow<List<PerpsOrderItem>>

    fun observeTotalRealizedPnl(): Flow<Double>
}
