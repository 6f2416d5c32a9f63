/*
 * Backs the markets table store with a Room database. Reads run as suspending calls or as a Flow
 * through query-block classes, and writes go through the adapters built in the constructor. Reads
 * pass performSuspending a read-only flag and no transaction, while the upserts ask for a writable
 * transaction and replaceMarkets runs its block inside a transaction. The volume queries keep rows
 * whose volume casts to a positive REAL and sort them by volume descending, then by token symbol
 * ignoring case, then by market id. Upsert methods return Unit.INSTANCE or the suspension marker,
 * following Kotlin's suspend calling convention.
 */
package unnamed;

import androidx.room.util.DBUtil;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class PerpsMarketDao implements PerpsMarketStore {
    private final RoomDatabase __db;
    /**
     * The adapter classes hold no state, so one instance per statement type serves every call on
     * this DAO.
     */
    private final androidx.room.EntityInsertAdapter __insertAdapterOfPerpsMarket;
    private final androidx.room.EntityInsertAdapter __insertAdapterOfPerpsMarket_1;
    private final androidx.room.EntityDeleteOrUpdateAdapter __deleteAdapterOfPerpsMarket;
    private final androidx.room.EntityDeleteOrUpdateAdapter __updateAdapterOfPerpsMarket;
    /**
     * Pairs a plain INSERT adapter with a plain UPDATE by market_id; other classes reach it
     * through upsertAdapterOf.
     */
    private final androidx.room.EntityUpsertAdapter __upsertAdapterOfPerpsMarket;

    public PerpsMarketDao(RoomDatabase db) {
        __db = db;
        __insertAdapterOfPerpsMarket = new PerpsMarketInsertAdapter(0);
        __insertAdapterOfPerpsMarket_1 = new PerpsMarketInsertIgnoreAdapter(0);
        __deleteAdapterOfPerpsMarket = new PerpsMarketDeleteAdapter(0);
        __updateAdapterOfPerpsMarket = new PerpsMarketUpdateAdapter(0);
        __upsertAdapterOfPerpsMarket = new androidx.room.EntityUpsertAdapter(new PerpsMarketUpsertInsertAdapter(0),
                new PerpsMarketUpsertUpdateAdapter(0));
    }

    /**
     * Static accessor for the private upsert adapter, for code that holds a DAO, such as the
     * blocks that receive this.
     */
    public static final androidx.room.EntityUpsertAdapter upsertAdapterOf(PerpsMarketDao dao) {
        return dao.__upsertAdapterOfPerpsMarket;
    }

    public final Object getMarketsWithVolume(kotlin.coroutines.Continuation continuation) {
        // SQLite's CAST turns text without a leading number into 0, so such rows are dropped along
        // with zero-volume rows.
        return DBUtil.performSuspending(__db, true, false,
                new VolumeMarketsQuery("\n        SELECT *\n        FROM markets\n        WHERE CAST(volume AS REAL) > 0\n        ORDER BY CAST(volume AS REAL) DESC, token_symbol COLLATE NOCASE ASC, market_id ASC\n        ",
                null), continuation);
    }

    public final Object getMarketById(String marketId, kotlin.coroutines.Continuation continuation) {
        return DBUtil.performSuspending(__db, true, false,
                new MarketByIdQuery("SELECT * FROM markets WHERE market_id = ?", marketId, null), continuation);
    }

    /**
     * The SQL is rebuilt on each call because the placeholder count follows the list size; three
     * ids give IN (?,?,?). An empty list gives IN (), which SQLite accepts and which matches no
     * rows.
     */
    public final Object getMarketsByIds(List marketIds, kotlin.coroutines.Continuation continuation) {
        StringBuilder builder = new StringBuilder("SELECT * FROM markets WHERE market_id IN (");
        // One "?" per requested id
        androidx.room.util.StringUtil.appendPlaceholders(builder, marketIds.size());
        String sql = builder.append(")").toString();
        return DBUtil.performSuspending(__db, true, false, new MarketsByIdsQuery(sql, marketIds, null), continuation);
    }

    public final kotlinx.coroutines.flow.Flow observeMarketsWithVolume() {
        // The Flow runs the query again whenever the markets table is invalidated; false means the
        // query does not run in a transaction.
        return androidx.room.coroutines.FlowUtil.createFlow(__db, false, new String[]{"markets"},
                new VolumeMarketsFlowQuery("\n        SELECT *\n        FROM markets\n        WHERE CAST(volume AS REAL) > 0\n        ORDER BY CAST(volume AS REAL) DESC, token_symbol COLLATE NOCASE ASC, market_id ASC\n        ",
                null));
    }

    public final Object upsertMarkets(List markets, kotlin.coroutines.Continuation continuation) {
        Object result = DBUtil.performSuspending(__db, false, true, new UpsertMarketsBlock(this, markets, null), continuation);
        // Pass the suspension marker through unchanged
        if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final Object replaceMarkets(List markets, kotlin.coroutines.Continuation continuation) {
        // All statements of the block commit or roll back together, and its result is returned as
        // is, not mapped to Unit.
        return DBUtil.performInTransactionSuspending(__db, new ReplaceMarketsBlock(this, markets, null), continuation);
    }

    public final Object upsertMarket(BadgeItem item, kotlin.coroutines.Continuation continuation) {
        BadgeItem market = (BadgeItem) item;
        Object result = DBUtil.performSuspending(__db, false, true, new UpsertMarketBlock(this, market, null), continuation);
        if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
