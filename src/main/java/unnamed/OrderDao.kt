package unnamed

import androidx.room.Dao
import kotlinx.coroutines.flow.Flow

/** The wallet database's `orders` DAO (swap and limit orders), implemented by [OrderDaoImpl]. */
@Dao
interface OrderDao : Listener {
    /** Inserts the orders, replacing stored ones of the same id. */
    suspend fun insert(vararg items: Order)

    suspend fun deleteAll()

    suspend fun deleteByWalletId(walletId: String)

    suspend fun getCancellingOrders(): List<Order>

    fun getOrderDetails(orderId: String): Flow<OrderItem?>

    suspend fun getPendingOrders(): List<Order>

    suspend fun getPendingOrdersByWallet(walletId: String): List<Order>

    suspend fun insertList(list: List<Order>)

    fun delete(vararg items: Order)

    fun getOrderById(orderId: String): Flow<Order?>

    /** How many of the wallet's orders of the type are still active, as they change. */
    fun countActiveOrders(walletId: String, orderType: String): Flow<Int>
}
