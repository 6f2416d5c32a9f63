/*
 * Reads and writes the market_categories table through Room; the table links coin ids to integer
 * category numbers. Each write runs its block through DBUtil.performSuspending as a writable
 * transaction. When that call suspends, the coroutine marker is returned unchanged so the caller
 * can resume later; otherwise the method returns Unit. The read side is a Flow that reruns the
 * category query whenever any of its three tables changes. The adapters are built once in the
 * constructor and shared by every call on this DAO.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;

import one.mixin.android.vo.market.MarketItem;

public final class MarketCategoryDaoImpl implements MarketCategoryDao {
    private final RoomDatabase __db;
    /**
     * Both list-writing methods below insert through this adapter, so an insert that conflicts
     * with an existing row replaces that row instead of failing.
     */
    private final EntityInsertAdapter __insertAdapterOfMarketCategoryRelation;
    private final EntityInsertAdapter __insertAdapterOfMarketCategoryRelation_1;
    private final EntityDeleteOrUpdateAdapter __deleteAdapterOfMarketCategoryRelation;
    private final EntityDeleteOrUpdateAdapter __updateAdapterOfMarketCategoryRelation;
    private final EntityUpsertAdapter __upsertAdapterOfMarketCategoryRelation;

    public MarketCategoryDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertAdapterOfMarketCategoryRelation = new MarketCategoryInsertOrReplace();
        this.__insertAdapterOfMarketCategoryRelation_1 = new MarketCategoryInsertIgnore();
        this.__deleteAdapterOfMarketCategoryRelation = new MarketCategoryDeleter();
        this.__updateAdapterOfMarketCategoryRelation = new MarketCategoryReplacingUpdater();
        // The upsert adapter pairs a plain insert with an update on the same coin id and category.
        this.__upsertAdapterOfMarketCategoryRelation = new EntityUpsertAdapter(new MarketCategoryInserter(), new MarketCategoryUpdater());
    }

    // Static accessor for the insert-or-replace adapter.
    public static final EntityInsertAdapter getInsertAdapter(MarketCategoryDaoImpl dao) {
        return dao.__insertAdapterOfMarketCategoryRelation;
    }

    @Override
    public final Object deleteByCategory(int category, Continuation<? super Unit> continuation) {
        // Removes every row of the given category and leaves rows of other categories untouched.
        Object result = DBUtil.performSuspending(this.__db, false, true, new RunArgsStatementBlock("DELETE FROM market_categories WHERE category = ?", category), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object replaceCategories(List<MarketCategoryRelation> list, Continuation<? super Unit> continuation) {
        // Only adds rows, so existing rows stay in place; updateCategoryMarkets, by contrast,
        // clears the category first.
        Object result = DBUtil.performSuspending(this.__db, false, true, connection -> {
            this.__insertAdapterOfMarketCategoryRelation.insert(connection, list);
            return Unit.INSTANCE;
        }, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Flow<List<MarketItem>> getMarketsByCategory(int category) {
        // The table array names what the flow watches: markets and market_favored are listed
        // because the query joins them, so a change to either also re-emits. The LEFT JOIN keeps
        // coins that have no market_favored row, with is_favored null.
        return androidx.room.coroutines.FlowUtil.createFlow(this.__db, false, new String[]{"market_categories", "markets", "market_favored"}, connection -> readMarketItems(connection, new LoadMarketItems("\n        SELECT m.*, mf.is_favored\n        FROM market_categories mc\n        INNER JOIN markets m ON m.coin_id = mc.coin_id\n        LEFT JOIN market_favored mf ON mf.coin_id = m.coin_id\n        WHERE mc.category = ?\n        ORDER BY mc.rowid ASC\n        ", category)));
    }

    @Override
    public final Object updateCategoryMarkets(int category, ArrayList<String> arrayList, Continuation<? super Unit> continuation) {
        Object result = DBUtil.performSuspending(this.__db, false, true, connection -> {
            // The category's markets are replaced by the given coins, in their order.
            new RunArgsStatementBlock("DELETE FROM market_categories WHERE category = ?", category).invoke(connection);
            for (String coinId : arrayList) {
                this.__insertAdapterOfMarketCategoryRelation.insert(connection, new MarketCategoryRelation(coinId, category));
            }
            return Unit.INSTANCE;
        }, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /** The market items the given reader's query gives on this connection. */
    static List<MarketItem> readMarketItems(androidx.sqlite.SQLiteConnection connection, LoadMarketItems reader) {
        // load reads through the receiver, so the connection must be set on the reader before
        // loading.
        reader.receiver = connection;
        return reader.load();
    }
}
