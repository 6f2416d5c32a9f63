/*
 * Room data-access implementation for the perps_orders table, with every method sharing the one
 * RoomDatabase passed in. Reads join each order to its markets row to get display columns.
 * One-shot reads run as suspending calls on a read-only connection. List reads come out either as
 * a PagingSource or as Flows that re-run when the watched tables change. Writes go through
 * statement adapters built once in the constructor, one per conflict strategy.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import java.util.List;

import kotlin.Unit;

public final class PerpsOrderDaoImpl implements PerpsOrderDao {
    private final RoomDatabase __db;
    /**
     * INSERT OR REPLACE adapter. A row with the same order_id is replaced.
     */
    private final androidx.room.EntityInsertAdapter __insertAdapterOfPerpsOrder;
    /**
     * INSERT OR IGNORE adapter. A row with the same order_id is kept and the new one is skipped.
     */
    private final androidx.room.EntityInsertAdapter __insertAdapterOfPerpsOrder_1;
    private final androidx.room.EntityDeleteOrUpdateAdapter __deleteAdapterOfPerpsOrder;
    /**
     * UPDATE OR REPLACE adapter, keyed by order_id.
     */
    private final androidx.room.EntityDeleteOrUpdateAdapter __updateAdapterOfPerpsOrder;
    /**
     * Room's upsert pairs a plain INSERT, which aborts on a key conflict, with a plain UPDATE by
     * order_id. It runs the update when the insert hits a conflict.
     */
    private final androidx.room.EntityUpsertAdapter __upsertAdapterOfPerpsOrder;

    public PerpsOrderDaoImpl(RoomDatabase db) {
        __db = db;
        // The int argument is ignored by every adapter constructor.
        __insertAdapterOfPerpsOrder = new PerpsOrderInsertAdapter(0);
        __insertAdapterOfPerpsOrder_1 = new PerpsOrderInsertIgnoreAdapter(0);
        __deleteAdapterOfPerpsOrder = new PerpsOrderDeleteAdapter(0);
        __updateAdapterOfPerpsOrder = new PerpsOrderReplaceUpdateAdapter(0);
        __upsertAdapterOfPerpsOrder = new androidx.room.EntityUpsertAdapter(new PerpsOrderInsertAbortAdapter(0), new PerpsOrderUpdateAdapter(0));
    }

    // Accessors used by the generated query and transaction classes.
    public static final RoomDatabase accessDb(PerpsOrderDaoImpl dao) {
        return dao.__db;
    }

    /**
     * Hands out the INSERT OR REPLACE adapter.
     */
    public static final androidx.room.EntityInsertAdapter accessInsertAdapter(PerpsOrderDaoImpl dao) {
        return dao.__insertAdapterOfPerpsOrder;
    }

    /**
     * Newest close order for a position by updated_at, at most one row because of LIMIT 1. It runs
     * read-only and outside a transaction. Because the join is LEFT, the market columns are null
     * when no markets row matches.
     */
    public final Object findCloseOrderByPositionId(String positionId, kotlin.coroutines.Continuation continuation) {
        return DBUtil.performSuspending(__db, true, false,
                new FindCloseOrderQuery("\n        SELECT o.*, m.display_symbol, m.icon_url, m.token_symbol, m.price_scale\n        FROM perps_orders o\n        LEFT JOIN markets m ON m.market_id = o.market_id\n        WHERE o.position_id = ?\n        AND o.order_type = 'close'\n        ORDER BY o.updated_at DESC\n        LIMIT 1\n    ",
                positionId, null), continuation);
    }

    /**
     * Only orders in filled, rejected or closed status count. SQL MAX yields NULL when no row
     * matches or the table is empty.
     */
    public final Object getLastUpdatedAt(kotlin.coroutines.Continuation continuation) {
        return DBUtil.performSuspending(__db, true, false,
                new LastUpdatedAtQuery("SELECT MAX(updated_at) FROM perps_orders WHERE status IN ('filled', 'rejected', 'closed')",
                null), continuation);
    }

    /**
     * Paged list of orders using the same join, type filter and ordering as observeRecentOrders,
     * but with no LIMIT. The paging converter chooses the row window for each page.
     */
    public final androidx.paging.PagingSource observeOpenOrders() {
        // The base query has no parameters, so its binding function does nothing.
        androidx.room.RoomRawQuery rawQuery = new androidx.room.RoomRawQuery("\n        SELECT o.*, m.display_symbol, m.icon_url, m.token_symbol, m.price_scale\n        FROM perps_orders o\n        LEFT JOIN markets m ON m.market_id = o.market_id\n        WHERE o.order_type IN ('open', 'increase_position', 'increase_margin', 'decrease_margin', 'close')\n        AND o.status != 'processing'\n        ORDER BY o.created_at DESC\n    ",
                (androidx.sqlite.SQLiteStatement statement) -> Unit.INSTANCE);
        RoomDatabase db = __db;
        // Both joined tables are listed, so a write to either one invalidates the paging source.
        String[] tables = {"perps_orders", "markets"};
        // Each page reads its LIMIT/OFFSET query on a reader connection.
        return PagingSourceConverter.convert(db, tables, rawQuery, (androidx.room.RoomRawQuery pageQuery, kotlin.coroutines.Continuation continuation) ->
                DBUtil.performSuspending(db, true, false, (androidx.sqlite.SQLiteConnection connection) -> {
                    androidx.sqlite.SQLiteStatement statement = connection.prepare(pageQuery.getSql());
                    try {
                        // Binds the page's own parameters before the rows are read into order
                        // items.
                        pageQuery.getBindingFunction().invoke(statement);
                        return PerpsOrderQueriesKt.readPerpsOrderItems(statement);
                    } finally {
                        // Closed in finally, so a failure while binding or reading does not leave
                        // the statement open on the connection.
                        statement.close();
                    }
                }, continuation));
    }

    /**
     * Inserts or updates the whole list in one write transaction (read-only false, in-transaction
     * true). If one element throws, Room rolls back the transaction and none of the list is
     * stored.
     */
    public final Object upsertAll(List orders, kotlin.coroutines.Continuation continuation) {
        Object result = DBUtil.performSuspending(__db, false, true, (androidx.sqlite.SQLiteConnection connection) -> {
            // The list goes in as a raw Iterable. Each element must be a PerpsOrder, because the
            // adapters cast it.
            __upsertAdapterOfPerpsOrder.upsert(connection, (Iterable) orders);
            return Unit.INSTANCE;
        }, continuation);
        // Hand the suspension marker back to the caller while the transaction is still running.
        if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        // When the transaction ends without suspending, the caller gets Unit, not the block's
        // result.
        return Unit.INSTANCE;
    }

    /**
     * Emits the newest limit orders of the listed types, skipping those still processing. It
     * re-queries whenever perps_orders or markets changes and does not run in a transaction.
     */
    public final kotlinx.coroutines.flow.Flow observeRecentOrders(int limit) {
        return androidx.room.coroutines.FlowUtil.createFlow(__db, false, new String[]{"perps_orders", "markets"},
                new RecentOrdersQuery("\n        SELECT o.*, m.display_symbol, m.icon_url, m.token_symbol, m.price_scale\n        FROM perps_orders o\n        LEFT JOIN markets m ON m.market_id = o.market_id\n        WHERE o.order_type IN ('open', 'increase_position', 'increase_margin', 'decrease_margin', 'close')\n        AND o.status != 'processing'\n        ORDER BY o.created_at DESC\n        LIMIT ?\n    ",
                limit, null));
    }

    /**
     * Same as observeRecentOrders but for close orders only.
     */
    public final kotlinx.coroutines.flow.Flow observeRecentCloseOrders(int limit) {
        return androidx.room.coroutines.FlowUtil.createFlow(__db, false, new String[]{"perps_orders", "markets"},
                new RecentOrdersQuery("SELECT o.*, m.display_symbol, m.icon_url, m.token_symbol, m.price_scale FROM perps_orders o LEFT JOIN markets m ON m.market_id = o.market_id WHERE o.order_type = 'close' AND o.status != 'processing' ORDER BY o.created_at DESC LIMIT ?",
                limit, null));
    }

    /**
     * Sums profit over close orders as REAL. Each row uses net_realized_pnl unless it is NULL or
     * empty, and realized_pnl otherwise. The outer COALESCE turns an empty set into 0. Example:
     * rows (net '', realized '5') and (net '3', realized '4') sum to 5 + 3 = 8.0. Only
     * perps_orders is watched, because markets is not read.
     */
    public final kotlinx.coroutines.flow.Flow observeTotalRealizedPnl() {
        return androidx.room.coroutines.FlowUtil.createFlow(__db, false, new String[]{"perps_orders"},
                new TotalRealizedPnlQuery("SELECT COALESCE(SUM(CAST(COALESCE(NULLIF(net_realized_pnl, ''), realized_pnl) AS REAL)), 0) FROM perps_orders WHERE order_type = 'close'",
                null));
    }
}
