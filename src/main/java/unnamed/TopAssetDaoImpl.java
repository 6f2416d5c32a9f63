/*
 * Room data-access code for the top_assets table. The constructor builds one statement adapter per
 * write style. The two suspending methods run their work as transactions through
 * DBUtil.performSuspending, while replaceAll runs one on the calling thread with performBlocking.
 * observeTopAssets returns a LiveData over a query joined with the assets table. The SQL steps
 * themselves live in the transaction and query objects built here.
 */
package unnamed;

import androidx.room.util.DBUtil;

import java.util.List;

import kotlin.Unit;

public final class TopAssetDaoImpl implements TopAssetDao
{
    private final androidx.room.RoomDatabase db;

    private final androidx.room.EntityDeleteOrUpdateAdapter deleteAdapterOfTopAsset;
    private final androidx.room.EntityInsertAdapter insertAdapterOfTopAsset;
    private final androidx.room.EntityInsertAdapter insertOrIgnoreAdapterOfTopAsset;

    private final LiveDataConverter liveDataDaoReturnTypeConverter;
    private final androidx.room.EntityDeleteOrUpdateAdapter updateAdapterOfTopAsset;
    private final androidx.room.EntityUpsertAdapter upsertAdapterOfTopAsset;

    public TopAssetDaoImpl(androidx.room.RoomDatabase __db)
    {
        this.liveDataDaoReturnTypeConverter = new LiveDataConverter();
        db = __db;
        insertAdapterOfTopAsset = new TopAssetInsertOrReplaceAdapter(0);
        insertOrIgnoreAdapterOfTopAsset = new TopAssetInsertOrIgnoreAdapter(0);
        deleteAdapterOfTopAsset = new TopAssetDeleteAdapter(0);
        updateAdapterOfTopAsset = new TopAssetUpdateOrReplaceAdapter(0);
        // The upsert adapter pairs the plain INSERT adapter with the plain UPDATE adapter; Room's
        // upsert tries the insert and falls back to the update on a key conflict.
        upsertAdapterOfTopAsset = new androidx.room.EntityUpsertAdapter(new TopAssetInsertAdapter(0), new TopAssetUpdateAdapter(0));
    }

    /**
     * Static accessors that expose the private db and insert adapter to code outside this class.
     */
    public static final androidx.room.RoomDatabase getDb(final TopAssetDaoImpl _this)
    {
        return _this.db;
    }

    public static final androidx.room.EntityInsertAdapter getInsertAdapterOfTopAsset(final TopAssetDaoImpl _this)
    {
        return _this.insertAdapterOfTopAsset;
    }

    public final Object deleteAssetsNotIn(List list, kotlin.coroutines.Continuation continuation)
    {
        StringBuilder stringbuilder = new StringBuilder("\n        DELETE FROM top_assets WHERE asset_id NOT IN (");
        // Adds one placeholder per list element: three ids give "NOT IN (?,?,?)", and an empty
        // list gives "NOT IN ()".
        androidx.room.util.StringUtil.appendPlaceholders(stringbuilder, list.size());
        String sql = stringbuilder.append(")").append("\n").append("        ").toString();
        // The flags false and true ask Room for a writable run inside a transaction;
        // DeleteNotInTransaction receives both the SQL and the ids to bind.
        Object result = DBUtil.performSuspending(db, false, true, new DeleteNotInTransaction(sql, list, null), continuation);
        // If the coroutine suspended, the marker must be returned as is so the caller resumes
        // later; otherwise the block's result is replaced by Unit.
        if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED)
        {
            return result;
        } else
        {
            return Unit.INSTANCE;
        }
    }

    public final Object insertAssets(List list, kotlin.coroutines.Continuation continuation)
    {
        Object result = DBUtil.performSuspending(db, false, true, new InsertAssetsTransaction(this, list, null), continuation);
        if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED)
        {
            return result;
        } else
        {
            return Unit.INSTANCE;
        }
    }

    public final androidx.lifecycle.LiveData observeTopAssets()
    {
        LiveDataConverter liveDataconverter = liveDataDaoReturnTypeConverter;
        androidx.room.RoomDatabase roomdatabase = db;
        // Both tables are listed so that Room's invalidation tracking re-runs the query when
        // either table changes, not only top_assets.
        String as[] = (new String[] {
            "top_assets", "assets"
        });
        // The inner join keeps rows whose chain_id exists in assets. The subquery keeps only rows
        // whose own asset_id has no row in assets. Rows come back in rowid order.
        ObserveTopAssetsQuery observetopassetsquery = new ObserveTopAssetsQuery(this, "\n        SELECT ta.asset_id as asset_id, ta.symbol as symbol, ta.name as name, ta.icon_url as icon_url, ta.chain_id as chain_id, a.icon_url as chain_icon_url,\n        ta.price_usd as priceUsd, ta.change_usd as changeUsd\n        FROM top_assets ta\n        INNER JOIN assets a ON a.asset_id = ta.chain_id AND (SELECT ta.asset_id FROM assets a WHERE a.asset_id = ta.asset_id) IS NULL\n        ORDER BY ta.rowid\n        ", null);
        // getClass() here serves only as a null check on the converter field.
        liveDataconverter.getClass();
        return LiveDataConverter.createLiveData(roomdatabase, as, observetopassetsquery);
    }

    @Override
    public final void replaceAll(final List list)
    {
        // Blocks the calling thread until the transaction finishes, unlike the suspending methods
        // above.
        DBUtil.performBlocking(db, false, true, new ReplaceAllTransaction(this, list, null));
    }
}
