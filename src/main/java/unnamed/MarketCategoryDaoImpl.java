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

public final class MarketCategoryDaoImpl implements MarketCategoryDao {
    private final RoomDatabase __db;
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
        this.__upsertAdapterOfMarketCategoryRelation = new EntityUpsertAdapter(new MarketCategoryInserter(), new MarketCategoryUpdater());
    }

    // Static accessor for the insert-or-replace adapter.
    public static final EntityInsertAdapter getInsertAdapter(MarketCategoryDaoImpl dao) {
        return dao.__insertAdapterOfMarketCategoryRelation;
    }

    public final Object deleteByCategory(int category, Continuation<? super Unit> continuation) {
        Object result = DBUtil.performSuspending(this.__db, false, true, new DeleteMarketCategory("DELETE FROM market_categories WHERE category = ?", category, null), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final Object replaceCategories(List<MarketCategoryRelation> list, Continuation<? super Unit> continuation) {
        Object result = DBUtil.performSuspending(this.__db, false, true, new ItemCollector(this, list, null), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final Flow2<List<MarketListItem>> getMarketsByCategory(int category) {
        return WalletClientFactory.observeWallets(this.__db, new String[]{"market_categories", "markets", "market_favored"}, new LoadMarketItems("\n        SELECT m.*, mf.is_favored\n        FROM market_categories mc\n        INNER JOIN markets m ON m.coin_id = mc.coin_id\n        LEFT JOIN market_favored mf ON mf.coin_id = m.coin_id\n        WHERE mc.category = ?\n        ORDER BY mc.rowid ASC\n        ", category, null));
    }

    public final Object updateCategoryMarkets(int category, ArrayList<String> arrayList, Continuation<? super Unit> continuation) {
        Object result = DBUtil.performInTransactionSuspending(this.__db, new UpdateCategoryMarkets(this, category, arrayList, null), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
