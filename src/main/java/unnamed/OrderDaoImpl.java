package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import androidx.room.util.DBUtil;

import java.util.List;

import kotlin.Unit;

/**
 * Data access for the `orders` table. Writes go through the adapters built below; reads return
 * either a suspending result or a QueryFlow that re-runs when the listed tables change.
 */
public final class OrderDaoImpl implements OrderDao {
    private final DatabaseHandle database;
    private final InsertionAdapter insertAdapterOfOrder;
    private final InsertionAdapter insertOrIgnoreAdapterOfOrder;
    private final DeletionOrUpdateAdapter deleteAdapterOfOrder;
    private final DeletionOrUpdateAdapter updateAdapterOfOrder;
    private final UpsertAdapter upsertAdapterOfOrder;

    public OrderDaoImpl(DatabaseHandle databaseHandle) {
        this.database = databaseHandle;
        this.insertAdapterOfOrder = new InsertOrReplaceOrderAdapter(0);
        this.insertOrIgnoreAdapterOfOrder = new InsertOrIgnoreOrderAdapter(0);
        this.deleteAdapterOfOrder = new DeleteOrderAdapter(0);
        this.updateAdapterOfOrder = new UpdateOrReplaceOrderAdapter(0);
        // The upsert adapter pairs a plain INSERT with a plain UPDATE keyed on order_id. Neither
        // uses OR REPLACE, unlike insertAdapterOfOrder.
        this.upsertAdapterOfOrder = new UpsertAdapter(new InsertOrderAdapter(0), new UpdateOrderAdapter(0));
    }

    @Override
    public Object insert(Object[] items, CoroutineContinuation continuation) {
        Order[] orderArr = (Order[]) items;
        // Write calls here pass (false, true) to performSuspending, and read calls pass (true,
        // false). Keep the same pair when adding a method of either kind.
        Object objD = DBUtil.performSuspending(this.database, false, true, new InsertOrdersCallable(this, orderArr, null), continuation);
        // A suspension marker is passed back unchanged so the caller suspends. Any other result
        // means the write finished, and Unit is returned.
        return objD == CoroutineSingletons.COROUTINE_SUSPENDED ? objD : Unit.INSTANCE;
    }

    public Object deleteAll(DeleteAllContinuation continuation) {
        // Removes every row for all wallets, not just one.
        Object objD = DBUtil.performSuspending(this.database, false, true, new ExecuteQueryCoroutine("DELETE FROM orders", null), continuation);
        return objD == CoroutineSingletons.COROUTINE_SUSPENDED ? objD : Unit.INSTANCE;
    }

    public Object deleteByWalletId(final String walletId, DeleteByWalletContinuation continuation) {
        Object objD = DBUtil.performSuspending(this.database, false, true, new DeleteByWalletCallable("DELETE FROM orders WHERE wallet_id = ?", walletId, null), continuation);
        return objD == CoroutineSingletons.COROUTINE_SUSPENDED ? objD : Unit.INSTANCE;
    }

    public Object getCancellingOrders(CancellingOrdersContinuation continuation) {
        // Oldest first, so earlier cancelling orders come before later ones.
        return DBUtil.performSuspending(this.database, true, false, new CancellingOrdersCallable("SELECT * FROM orders WHERE state = 'cancelling' ORDER BY created_at ASC", null), continuation);
    }

    public QueryFlow getOrderDetails(String orderId) {
        // LEFT JOINs keep the order row even when a token or chain row is missing, and those
        // joined columns come back null. All three joined tables are observed so the flow re-emits
        // when any of them changes.
        return WalletClientFactory.observeWallets(this.database, new String[]{"orders", "tokens", "chains"}, new QueryRowCoroutine("\n        SELECT o.order_id, o.wallet_id, o.user_id, o.pay_asset_id, t.chain_id as pay_chain_id, t.icon_url as asset_icon_url, t.symbol as asset_symbol, \n        o.receive_asset_id, rt.chain_id as receive_chain_id, rt.icon_url as receive_asset_icon_url, rt.symbol as receive_asset_symbol, \n        o.pay_amount, o.receive_amount, o.state, o.order_type, pc.name AS pay_chain_name, rc.name AS receive_chain_name, o.created_at, \n        o.expected_receive_amount, o.filled_receive_amount, o.price, o.expired_at, o.pending_amount\n        FROM orders o\n        LEFT JOIN tokens t ON o.pay_asset_id = t.asset_id\n        LEFT JOIN tokens rt ON o.receive_asset_id = rt.asset_id\n        LEFT JOIN chains pc ON t.chain_id = pc.chain_id\n        LEFT JOIN chains rc ON rt.chain_id = rc.chain_id\n        WHERE o.order_id = ?\n    ", orderId, null));
    }

    public Object getPendingOrders(PendingOrdersContinuation continuation) {
        return DBUtil.performSuspending(this.database, true, false, new PendingOrdersCallable("SELECT * FROM orders WHERE state = 'pending' ORDER BY created_at ASC", null), continuation);
    }

    public Object getPendingOrdersByWallet(final String walletId, PendingOrdersByWalletContinuation continuation) {
        // Newest first, which is the reverse of getPendingOrders.
        return DBUtil.performSuspending(this.database, true, false, new PendingOrdersByWalletCallable("SELECT * FROM orders WHERE wallet_id = ? AND state = 'pending' ORDER BY created_at DESC", walletId, null), continuation);
    }

    public Object insertList(List<Order> list, CoroutineContinuation continuation) {
        Object objD = DBUtil.performSuspending(this.database, false, true, new SendItemsCoroutine(this, list, null), continuation);
        return objD == CoroutineSingletons.COROUTINE_SUSPENDED ? objD : Unit.INSTANCE;
    }

    @Override
    public void delete(Object[] items) {
        Order[] orderArr = (Order[]) items;
        // Blocks the calling thread until the transaction ends. Each row is deleted by order_id
        // only.
        RoomCoroutines.runBlockingWithTransaction(this.database, false, true, new RunStepsCoroutine(this, orderArr, null));
    }

    public QueryFlow getOrderById(String orderId) {
        // LIMIT 1 returns at most one row even if several rows share the id.
        return WalletClientFactory.observeWallets(this.database, new String[]{"orders"}, new OrderByIdCallable("SELECT * FROM orders WHERE order_id = ? LIMIT 1", orderId, null));
    }

    public QueryFlow countActiveOrders(String walletId, String orderType) {
        // Only these four states count as active. A new active state must be added to this list or
        // it will not be counted.
        return WalletClientFactory.observeWallets(this.database, new String[]{"orders"}, new CountRowsContinuation("SELECT COUNT(*) FROM orders WHERE wallet_id = ? AND order_type = ? AND state IN ('created', 'pricing', 'quoting', 'pending')", walletId, orderType, null));
    }

    /**
     * Static accessor so code outside this class can reach the private insert adapter.
     */
    public static final InsertionAdapter getInsertAdapterOfOrder$p(OrderDaoImpl orderDao) {
        return orderDao.insertAdapterOfOrder;
    }
}
