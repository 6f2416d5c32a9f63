/*
 * Implements the order data-access interface on a Room database. Writes go through the Order
 * adapter classes, and reads map query rows into Order or OrderItem objects by column name.
 * Suspending methods run their block through DBUtil.performSuspending, with read-only and
 * transaction flags chosen per call. Observing methods return Flows from FlowUtil.createFlow,
 * which re-run the query whenever one of the named tables changes. The text, row and itemRow
 * helpers are shared by all queries that return orders. delete is the one blocking method.
 */
package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;

public final class OrderDaoImpl implements OrderDao {
    private final RoomDatabase database;
    private final EntityInsertAdapter insertAdapterOfOrder;
    private final EntityInsertAdapter insertOrIgnoreAdapterOfOrder;
    private final EntityDeleteOrUpdateAdapter deleteAdapterOfOrder;
    private final EntityDeleteOrUpdateAdapter updateAdapterOfOrder;
    private final EntityUpsertAdapter upsertAdapterOfOrder;

    public OrderDaoImpl(RoomDatabase databaseHandle) {
        this.database = databaseHandle;
        // Despite the field name this is the INSERT OR REPLACE adapter, so insert and insertList
        // overwrite an order with a clashing key rather than failing.
        this.insertAdapterOfOrder = new InsertOrReplaceOrderAdapter(0);
        this.insertOrIgnoreAdapterOfOrder = new InsertOrIgnoreOrderAdapter(0);
        this.deleteAdapterOfOrder = new DeleteOrderAdapter(0);
        this.updateAdapterOfOrder = new UpdateOrReplaceOrderAdapter(0);
        // Room's upsert adapter first tries the plain INSERT. When that fails on a unique
        // constraint, it runs the plain UPDATE for that entity instead.
        this.upsertAdapterOfOrder = new EntityUpsertAdapter(new InsertOrderAdapter(0), new UpdateOrderAdapter(0));
    }

    @Override
    public Object insert(Order[] items, Continuation continuation) {
        Order[] orderArr = (Order[]) items;
        // The flags false, true mean a write run inside a transaction. If one item's insert
        // throws, none of the array is kept.
        Object objD = DBUtil.performSuspending(this.database, false, true, connection -> {
            this.insertAdapterOfOrder.insert(connection, orderArr);
            return Unit.INSTANCE;
        }, continuation);
        // COROUTINE_SUSPENDED must pass through unchanged so the caller suspends. Any other value
        // means the block has finished, and Unit is returned in its place.
        return objD == CoroutineSingletons.COROUTINE_SUSPENDED ? objD : Unit.INSTANCE;
    }

    @Override
    public Object deleteAll(Continuation continuation) {
        Object objD = DBUtil.performSuspending(this.database, false, true, new RunArgsStatementBlock("DELETE FROM orders"), continuation);
        return objD == CoroutineSingletons.COROUTINE_SUSPENDED ? objD : Unit.INSTANCE;
    }

    @Override
    public Object deleteByWalletId(final String walletId, Continuation continuation) {
        // walletId fills the only placeholder. A wallet with no orders simply deletes zero rows.
        Object objD = DBUtil.performSuspending(this.database, false, true, new RunArgsStatementBlock("DELETE FROM orders WHERE wallet_id = ?", walletId), continuation);
        return objD == CoroutineSingletons.COROUTINE_SUSPENDED ? objD : Unit.INSTANCE;
    }

    @Override
    public Object getCancellingOrders(Continuation continuation) {
        // The flags true, false mean read-only and outside a transaction. The mapped list is
        // returned as is, with the oldest cancelling order first.
        return DBUtil.performSuspending(this.database, true, false, new MappedRowsBlock<>("SELECT * FROM orders WHERE state = 'cancelling' ORDER BY created_at ASC", OrderDaoImpl::row), continuation);
    }

    @Override
    public Flow getOrderDetails(String orderId) {
        // Observes orders, tokens and chains, so a change to a token's icon or a chain's name
        // re-emits the details even when the order row is unchanged. The LEFT JOINs keep the order
        // when its token or chain row is missing, and those columns then read as null through
        // text. Aliases such as asset_icon_url must match the names itemRow asks for.
        return FlowUtil.createFlow(this.database, false, new String[]{"orders", "tokens", "chains"}, connection -> MappedRowsBlock.first(new MappedRowsBlock<>("\n        SELECT o.order_id, o.wallet_id, o.user_id, o.pay_asset_id, t.chain_id as pay_chain_id, t.icon_url as asset_icon_url, t.symbol as asset_symbol, \n        o.receive_asset_id, rt.chain_id as receive_chain_id, rt.icon_url as receive_asset_icon_url, rt.symbol as receive_asset_symbol, \n        o.pay_amount, o.receive_amount, o.state, o.order_type, pc.name AS pay_chain_name, rc.name AS receive_chain_name, o.created_at, \n        o.expected_receive_amount, o.filled_receive_amount, o.price, o.expired_at, o.pending_amount\n        FROM orders o\n        LEFT JOIN tokens t ON o.pay_asset_id = t.asset_id\n        LEFT JOIN tokens rt ON o.receive_asset_id = rt.asset_id\n        LEFT JOIN chains pc ON t.chain_id = pc.chain_id\n        LEFT JOIN chains rc ON rt.chain_id = rc.chain_id\n        WHERE o.order_id = ?\n    ", OrderDaoImpl::itemRow, orderId).invoke(connection)));
    }

    @Override
    public Object getPendingOrders(Continuation continuation) {
        return DBUtil.performSuspending(this.database, true, false, new MappedRowsBlock<>("SELECT * FROM orders WHERE state = 'pending' ORDER BY created_at ASC", OrderDaoImpl::row), continuation);
    }

    @Override
    public Object getPendingOrdersByWallet(final String walletId, Continuation continuation) {
        // The two state lists above sort oldest first, but this one returns the wallet's newest
        // pending order first.
        return DBUtil.performSuspending(this.database, true, false, new MappedRowsBlock<>("SELECT * FROM orders WHERE wallet_id = ? AND state = 'pending' ORDER BY created_at DESC", OrderDaoImpl::row, walletId), continuation);
    }

    @Override
    public Object insertList(List list, Continuation continuation) {
        Object objD = DBUtil.performSuspending(this.database, false, true, connection -> {
            this.insertAdapterOfOrder.insert(connection, list);
            return Unit.INSTANCE;
        }, continuation);
        return objD == CoroutineSingletons.COROUTINE_SUSPENDED ? objD : Unit.INSTANCE;
    }

    @Override
    public void delete(Order[] items) {
        Order[] orderArr = (Order[]) items;
        // Runs blocking on the caller's thread in a write transaction. The deleted-row count
        // returned by handleMultiple is dropped.
        DBUtil.performBlocking(this.database, false, true, connection -> this.deleteAdapterOfOrder.handleMultiple(connection, orderArr));
    }

    @Override
    public Flow getOrderById(String orderId) {
        return FlowUtil.createFlow(this.database, false, new String[]{"orders"}, connection -> MappedRowsBlock.first(new MappedRowsBlock<>("SELECT * FROM orders WHERE order_id = ? LIMIT 1", OrderDaoImpl::row, orderId).invoke(connection)));
    }

    @Override
    public Flow countActiveOrders(String walletId, String orderType) {
        // Counts one wallet's orders of one type whose state is created, pricing, quoting or
        // pending. The COUNT comes back as a long and is narrowed to int for each emission.
        return FlowUtil.createFlow(this.database, false, new String[]{"orders"}, connection -> new LongValueQueryBlock("SELECT COUNT(*) FROM orders WHERE wallet_id = ? AND order_type = ? AND state IN ('created', 'pricing', 'quoting', 'pending')", walletId, orderType).invoke(connection).intValue());
    }

    /**
     * Static accessor that returns the DAO's insert-or-replace adapter to code outside the
     * instance.
     */
    public static final EntityInsertAdapter getInsertAdapterOfOrder$p(OrderDaoImpl orderDao) {
        return orderDao.insertAdapterOfOrder;
    }

    private static String text(SQLiteStatement s, String column) {
        // Looks the column up by name on every call, so mapping does not depend on column order.
        // getColumnIndexOrThrow throws when the result has no such column.
        int index = SQLiteStatementUtil.getColumnIndexOrThrow(s, column);
        // SQL NULL comes back as Java null, matching the optional columns the adapters write with
        // bindNull.
        return s.isNull(index) ? null : s.getText(index);
    }

    /** An `orders` row, its columns found by name. */
    private static Order row(SQLiteStatement s) {
        // Arguments follow the Order constructor's order. With SELECT *, all 18 columns are
        // present in every row.
        return new Order(text(s, "order_id"), text(s, "wallet_id"), text(s, "user_id"), text(s, "pay_asset_id"),
                text(s, "receive_asset_id"), text(s, "pay_amount"), text(s, "receive_amount"), text(s, "pay_trace_id"),
                text(s, "receive_trace_id"), text(s, "state"), text(s, "created_at"), text(s, "order_type"),
                text(s, "fund_status"), text(s, "price"), text(s, "pending_amount"), text(s, "filled_receive_amount"),
                text(s, "expected_receive_amount"), text(s, "expired_at"));
    }

    /** An order with its tokens' and chains' names and icons, its columns found by name. */
    private static OrderItem itemRow(SQLiteStatement s) {
        // Reads the aliases produced by getOrderDetails, such as pay_chain_name and
        // receive_asset_symbol, alongside the plain order columns.
        return new OrderItem(text(s, "order_id"), text(s, "wallet_id"), text(s, "user_id"), text(s, "pay_asset_id"),
                text(s, "pay_chain_id"), text(s, "asset_icon_url"), text(s, "asset_symbol"), text(s, "receive_asset_id"),
                text(s, "receive_chain_id"), text(s, "receive_asset_icon_url"), text(s, "receive_asset_symbol"),
                text(s, "pay_amount"), text(s, "receive_amount"), text(s, "state"), text(s, "order_type"),
                text(s, "pay_chain_name"), text(s, "receive_chain_name"), text(s, "created_at"),
                text(s, "expected_receive_amount"), text(s, "filled_receive_amount"), text(s, "price"),
                text(s, "expired_at"), text(s, "pending_amount"));
    }
}
