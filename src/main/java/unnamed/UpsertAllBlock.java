package unnamed;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Writes the favorite apps through the DAO's INSERT OR REPLACE adapter (the only adapter the DAO
 * exposes), so an existing app/user pair is replaced.
 */
public final class UpsertAllBlock implements Function1<SQLiteConnection, Unit> {
    public final FavoriteAppDaoImpl dao;
    public final List<FavoriteApp> apps;

    public UpsertAllBlock(FavoriteAppDaoImpl dao, List<FavoriteApp> apps, Continuation<?> continuation) {
        this.dao = dao;
        this.apps = apps;
    }

    @Override
    public final Unit invoke(SQLiteConnection connection) {
        FavoriteAppDaoImpl.getInsertAdapterOfFavoriteApp(this.dao).insert(connection, (Iterable) this.apps);
        return Unit.INSTANCE;
    }
}
