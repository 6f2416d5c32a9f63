package unnamed;

import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * The top assets' replace, run inside the DAO's transaction: deletes the rows whose asset is not
 * in the list, then writes the list over the stored rows.
 */
public final class ReplaceAllTransaction implements Function1<SQLiteConnection, Unit> {
    public final TopAssetDaoImpl dao;
    public final List<TopAsset> assets;

    public ReplaceAllTransaction(TopAssetDaoImpl dao, List<TopAsset> assets, Continuation<?> continuation) {
        this.dao = dao;
        this.assets = assets;
    }

    @Override
    public final Unit invoke(SQLiteConnection connection) {
        List<String> ids = new ArrayList<>(this.assets.size());
        for (TopAsset asset : this.assets) {
            ids.add(asset.getAssetId());
        }
        StringBuilder sql = new StringBuilder("DELETE FROM top_assets WHERE asset_id NOT IN (");
        androidx.room.util.StringUtil.appendPlaceholders(sql, ids.size());
        sql.append(")");
        new DeleteNotInTransaction(sql.toString(), ids, null).invoke(connection);
        return new InsertAssetsTransaction(this.dao, this.assets, null).invoke(connection);
    }
}
