package unnamed;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** Writes the top assets through the DAO's INSERT OR REPLACE adapter on the given connection. */
public final class InsertAssetsTransaction implements Function1<SQLiteConnection, Unit> {
    public final TopAssetDaoImpl dao;
    public final List<TopAsset> assets;

    public InsertAssetsTransaction(TopAssetDaoImpl dao, List<TopAsset> assets, Continuation<?> continuation) {
        this.dao = dao;
        this.assets = assets;
    }

    @Override
    public final Unit invoke(SQLiteConnection connection) {
        TopAssetDaoImpl.getInsertAdapterOfTopAsset(this.dao).insert(connection, this.assets);
        return Unit.INSTANCE;
    }
}
