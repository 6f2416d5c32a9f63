package unnamed;

import androidx.room.util.DBUtil;

import java.util.List;

import kotlin.Unit;

public final class TopAssetDaoImpl implements TopAssetDao
{
    private final w5g db;

    private final c46 deleteAdapterOfTopAsset;
    private final j46 insertAdapterOfTopAsset;
    private final j46 insertOrIgnoreAdapterOfTopAsset;

    private final tga liveDataDaoReturnTypeConverter;
    private final c46 updateAdapterOfTopAsset;
    private final m46 upsertAdapterOfTopAsset;

    public TopAssetDaoImpl(w5g __db)
    {
        this.liveDataDaoReturnTypeConverter = new tga();
        db = __db;
        insertAdapterOfTopAsset = new TopAssetInsertOrReplaceAdapter(0);
        insertOrIgnoreAdapterOfTopAsset = new TopAssetInsertOrIgnoreAdapter(0);
        deleteAdapterOfTopAsset = new TopAssetDeleteAdapter(0);
        updateAdapterOfTopAsset = new TopAssetUpdateOrReplaceAdapter(0);
        // Upsert pairs the plain INSERT adapter with the plain UPDATE adapter. Neither one carries
        // an OR REPLACE or OR IGNORE clause.
        upsertAdapterOfTopAsset = new m46(new TopAssetInsertAdapter(0), new TopAssetUpdateAdapter(0));
    }

    public static final w5g getDb(final TopAssetDaoImpl _this)
    {
        return _this.db;
    }

    public static final j46 getInsertAdapterOfTopAsset(final TopAssetDaoImpl _this)
    {
        return _this.insertAdapterOfTopAsset;
    }

    public final Object deleteAssetsNotIn(List list, t04 continuation)
    {
        StringBuilder stringbuilder = StringBuilders.of("\n        DELETE FROM top_assets WHERE asset_id NOT IN (");
        // The SQL is built on each call because the length of the NOT IN list depends on
        // list.size().
        ufp.a(list.size(), stringbuilder);
        String sql = stringbuilder.append(")").append("\n").append("        ").toString();
        Object result = DBUtil.performSuspending(db, false, true, new DeleteNotInTransaction(sql, list, null), continuation);
        // This is the suspend convention: the suspension marker is passed back unchanged, and Unit
        // is returned only once the work has finished.
        if (result == pe4.COROUTINE_SUSPENDED)
        {
            return result;
        } else
        {
            return Unit.INSTANCE;
        }
    }

    public final Object insertAssets(List list, t04 continuation)
    {
        Object result = DBUtil.performSuspending(db, false, true, new InsertAssetsTransaction(this, list, null), continuation);
        if (result == pe4.COROUTINE_SUSPENDED)
        {
            return result;
        } else
        {
            return Unit.INSTANCE;
        }
    }

    public final oe4 observeTopAssets()
    {
        tga liveDataconverter = liveDataDaoReturnTypeConverter;
        w5g roomdatabase = db;
        // The query reads both tables, so both are named as the tables it depends on.
        String as[] = (new String[] {
            "top_assets", "assets"
        });
        // Only top assets whose chain_id exists in assets are kept, and only those whose own
        // asset_id has no row in assets. ORDER BY rowid keeps insertion order.
        ObserveTopAssetsQuery observetopassetsquery = new ObserveTopAssetsQuery(this, "\n        SELECT ta.asset_id as asset_id, ta.symbol as symbol, ta.name as name, ta.icon_url as icon_url, ta.chain_id as chain_id, a.icon_url as chain_icon_url,\n        ta.price_usd as priceUsd, ta.change_usd as changeUsd\n        FROM top_assets ta\n        INNER JOIN assets a ON a.asset_id = ta.chain_id AND (SELECT ta.asset_id FROM assets a WHERE a.asset_id = ta.asset_id) IS NULL\n        ORDER BY ta.rowid\n        ", null);
        liveDataconverter.getClass();
        return tga.a(roomdatabase, as, observetopassetsquery);
    }

    @Override
    public final void replaceAll(final List list)
    {
        DBUtil.performBlocking(db, false, true, new ReplaceAllTransaction(this, list, null));
    }
}
