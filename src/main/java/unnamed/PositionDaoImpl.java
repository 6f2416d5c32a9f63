/*
 * Reads and writes rows of the positions table for the PerpsPositionDao interface, joining markets
 * for display columns on reads. Each method passes its SQL, or a block that runs it, to Room's
 * DBUtil or FlowUtil with the shared RoomDatabase. One-shot calls run as suspending work, and the
 * observe methods return flows that re-run when the tables they list change. Writes go through
 * statement adapters built once in the constructor. The six wallet-scoped queries each treat
 * 'open', 'opening' and 'adding' as the open states, so changing that set means editing every one
 * of them.
 */
package unnamed;

import androidx.room.util.DBUtil;

import androidx.room.RoomDatabase;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class PositionDaoImpl implements PerpsPositionDao {
    /**
     * Shared by every method and by the static accessor below; all queries and transactions run
     * against this database.
     */
    private final RoomDatabase __db;
    /**
     * Holds the INSERT OR REPLACE adapter. A row that conflicts with an existing one is deleted
     * and written fresh; upsertPosition uses it and getInsertAdapter exposes it.
     */
    private final androidx.room.EntityInsertAdapter __insertAdapterOfPerpsPosition;
    /**
     * Holds the INSERT OR IGNORE adapter, which keeps the existing row on a conflict.
     */
    private final androidx.room.EntityInsertAdapter __insertAdapterOfPerpsPosition_1;
    private final androidx.room.EntityDeleteOrUpdateAdapter __deleteAdapterOfPerpsPosition;
    /**
     * Holds the UPDATE OR REPLACE adapter rather than the plain UPDATE one.
     */
    private final androidx.room.EntityDeleteOrUpdateAdapter __updateAdapterOfPerpsPosition;
    /**
     * Room's upsert adapter first tries the plain INSERT of PositionInsertAdapter. On a uniqueness
     * conflict it runs PositionUpdateAdapter for that row instead, so an existing row is updated
     * in place rather than deleted and re-inserted.
     */
    private final androidx.room.EntityUpsertAdapter __upsertAdapterOfPerpsPosition;

    public PositionDaoImpl(RoomDatabase __db) {
        // A null database fails here with NullPointerException, before any adapter is built.
        __db.getClass();
        this.__db = __db;
        this.__insertAdapterOfPerpsPosition = new PositionUpsertAdapter(0);
        this.__insertAdapterOfPerpsPosition_1 = new PositionInsertIgnoreAdapter(0);
        this.__deleteAdapterOfPerpsPosition = new PositionDeleteAdapter(0);
        this.__updateAdapterOfPerpsPosition = new PositionUpdateOrReplaceAdapter(0);
        this.__upsertAdapterOfPerpsPosition = new androidx.room.EntityUpsertAdapter(new PositionInsertAdapter(0), new PositionUpdateAdapter(0));
    }

    /**
     * Static accessors that let code outside this class reach the private database and the INSERT
     * OR REPLACE adapter.
     */
    public static final RoomDatabase getDatabase(PositionDaoImpl positionDaoImpl) {
        return positionDaoImpl.__db;
    }

    public static final androidx.room.EntityInsertAdapter getInsertAdapter(PositionDaoImpl positionDaoImpl) {
        return positionDaoImpl.__insertAdapterOfPerpsPosition;
    }

    public final Object deleteOpenPositions(String str, Continuation coroutineContinuation2) {
        // The flags ask for a writable connection inside a transaction. The wallet id is the only
        // parameter.
        Object result = DBUtil.performSuspending(this.__db, false, true, new RunArgsStatementBlock("DELETE FROM positions WHERE wallet_id = ? AND (state = 'open' or state = 'opening' or state = 'adding')", str), coroutineContinuation2);
        // Kotlin suspend convention: if the block suspended, the COROUTINE_SUSPENDED marker is
        // passed up so the caller suspends as well; otherwise the call completes with Unit.
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final Object deleteOpenPositionsNotIn(String str, List arrayList, Continuation coroutineContinuation2) {
        StringBuilder builder = new StringBuilder("DELETE FROM positions WHERE wallet_id = ? AND (state = 'open' or state = 'opening' or state = 'adding') AND position_id NOT IN (");
        // one placeholder per position id that is kept
        androidx.room.util.StringUtil.appendPlaceholders(builder, arrayList.size());
        // With ids ["a","b","c"], the SQL ends "NOT IN (?,?,?)", giving four parameters with the
        // wallet id first. An empty list yields "NOT IN ()", which SQLite accepts and which
        // matches every row, so all open positions of the wallet are deleted.
        builder.append(")");
        Object result = DBUtil.performSuspending(this.__db, false, true, new DeleteOpenPositionsNotInContinuation(builder.toString(), str, arrayList, null), coroutineContinuation2);
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final Object getOpenPositions(String str, Continuation coroutineContinuation2) {
        // Read-only and outside a transaction. The LEFT JOIN keeps positions with no matching
        // market, leaving the four market columns null, and the newest created_at comes first.
        return DBUtil.performSuspending(this.__db, true, false, new OpenPositionsContinuation("\n        SELECT p.*, m.display_symbol, m.icon_url, m.token_symbol, m.price_scale \n        FROM positions p \n        LEFT JOIN markets m ON m.market_id = p.market_id \n        WHERE p.wallet_id = ? AND (p.state = 'open' or p.state = 'opening' or p.state = 'adding')\n        ORDER BY p.created_at DESC\n    ", str, null), coroutineContinuation2);
    }

    public final PagingFlow observeOpenPositionsPaged(String str) {
        // The binder sets the wallet id as the single parameter of the query.
        androidx.room.RoomRawQuery query = new androidx.room.RoomRawQuery("\n        SELECT p.*, m.display_symbol, m.icon_url, m.token_symbol, m.price_scale\n        FROM positions p\n        LEFT JOIN markets m ON m.market_id = p.market_id\n        WHERE p.wallet_id = ? AND (p.state = 'open' or p.state = 'opening' or p.state = 'adding')\n        ORDER BY p.created_at DESC\n    ", (androidx.sqlite.SQLiteStatement statement) -> {
            statement.bindText(1, str);
            return Unit.INSTANCE;
        });
        RoomDatabase localDatabase = this.__db;
        // Both tables the query reads go to the converter along with it. Each page query it
        // produces runs read-only through performSuspending on the same database.
        return PagingSourceConverter.create(localDatabase, new String[]{"positions", "markets"}, query, (androidx.room.RoomRawQuery pageQuery, Continuation continuation) ->
                DBUtil.performSuspending(localDatabase, true, false, new PositionsQuery(pageQuery), continuation));
    }

    public final Object getPositionById(String str, Continuation contextualContinuation) {
        // Looks up one row by position_id. There is no state filter, so a position in any state is
        // returned.
        return DBUtil.performSuspending(this.__db, true, false, new PositionByIdContinuation("\n        SELECT p.*, m.display_symbol, m.icon_url, m.token_symbol, m.price_scale \n        FROM positions p \n        LEFT JOIN markets m ON m.market_id = p.market_id \n        WHERE p.position_id = ?\n    ", str, null), contextualContinuation);
    }

    public final Object upsertPosition(OrderEvent orderEvent, Continuation resumableContinuation6) {
        Object result = DBUtil.performSuspending(this.__db, false, true, (androidx.sqlite.SQLiteConnection connection) -> {
            // Writes one event with INSERT OR REPLACE inside a write transaction, so a conflicting
            // row is removed and replaced whole.
            __insertAdapterOfPerpsPosition.insert(connection, orderEvent);
            return Unit.INSTANCE;
        }, resumableContinuation6);
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final Object upsertPositions(List list, Continuation writeContinuation) {
        // The whole list is written inside a single database transaction. The continuation
        // receives this DAO so it can reach its private members.
        Object result = DBUtil.performInTransactionSuspending(this.__db, new UpsertPositionsContinuation(this, list, null), writeContinuation);
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final kotlinx.coroutines.flow.Flow observeOpenPositions(String str) {
        // Checks the id for null when the method is called, so a null id fails at once instead of
        // when the flow is collected.
        str.getClass();
        // The flow re-runs the query whenever positions or markets is invalidated, since the
        // SELECT reads both.
        return androidx.room.coroutines.FlowUtil.createFlow(this.__db, false, new String[]{"positions", "markets"}, new PositionsQueryContinuation("\n        SELECT p.*, m.display_symbol, m.icon_url, m.token_symbol, m.price_scale\n        FROM positions p\n        LEFT JOIN markets m ON m.market_id = p.market_id\n        WHERE p.wallet_id = ? AND (p.state = 'open' or p.state = 'opening' or p.state = 'adding')\n        ORDER BY p.created_at DESC\n    ", str, null));
    }

    public final kotlinx.coroutines.flow.Flow observePosition(String str) {
        str.getClass();
        return androidx.room.coroutines.FlowUtil.createFlow(this.__db, false, new String[]{"positions", "markets"}, new ObservePositionContinuation("\n        SELECT p.*, m.display_symbol, m.icon_url, m.token_symbol, m.price_scale\n        FROM positions p\n        LEFT JOIN markets m ON m.market_id = p.market_id\n        WHERE p.position_id = ?\n    ", str, null));
    }

    public final kotlinx.coroutines.flow.Flow observeUnrealizedPnl(String str) {
        str.getClass();
        // Stored values are cast to REAL before summing, and COALESCE turns the NULL that SUM
        // gives over no rows into 0. For example, open rows '1.5' and '-0.5' give 1.0, and a
        // wallet with no open rows gives 0. Only positions is tracked because markets is not read.
        return androidx.room.coroutines.FlowUtil.createFlow(this.__db, false, new String[]{"positions"}, new ObserveUnrealizedPnlContinuation("SELECT COALESCE(SUM(CAST(unrealized_pnl AS REAL)), 0) FROM positions WHERE wallet_id = ? AND (state = 'open' or state = 'opening' or state = 'adding')", str, null));
    }

    public final Object updatePosition(OrderEvent orderEvent, Continuation contextualContinuation) {
        // Runs the update inside a transaction through a continuation that receives this DAO.
        Object result = DBUtil.performInTransactionSuspending(this.__db, new UpdatePositionContinuation(this, orderEvent, null), contextualContinuation);
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
