/*
 * Data access for the favorite_apps table on a Room database. Each write path has its own adapter
 * holding the SQL and the binding, covering replace-insert, ignore-insert, delete, update and
 * upsert. Deletes by app and user, or by user alone, run as suspending calls. Bulk upserts of a
 * list or an array run blocking on the caller's thread. Every call here asks DBUtil for a writable
 * connection inside a transaction.
 */
package unnamed;

import androidx.room.util.DBUtil;

import androidx.room.RoomDatabase;

import androidx.room.EntityUpsertAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FavoriteAppDaoImpl implements Dispatchable {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter __insertAdapterOfFavoriteApp = new FavoriteAppInsertAdapter(0);
    private final EntityInsertionAdapter __insertAdapterOfFavoriteApp_1 = new FavoriteAppInsertIgnoreAdapter(0);
    private final EntityDeletionOrUpdateAdapter __deleteAdapterOfFavoriteApp = new FavoriteAppDeleteAdapter(0);
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfFavoriteApp = new FavoriteAppUpdateAdapter(0);
    /**
     * Tries the plain insert first and, on a unique-key conflict, runs the plain update for that
     * entity instead.
     */
    private final EntityUpsertAdapter __upsertAdapterOfFavoriteApp = new EntityUpsertAdapter(new FavoriteAppUpsertInsertAdapter(0), new FavoriteAppUpsertUpdateAdapter(0));

    public FavoriteAppDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
    }

    /**
     * Gives code holding a dao access to its replace-insert adapter.
     */
    public static final EntityInsertionAdapter getInsertAdapterOfFavoriteApp(FavoriteAppDaoImpl dao) {
        return dao.__insertAdapterOfFavoriteApp;
    }

    public final Object deleteByAppAndUser(String str, String str2, kotlin.coroutines.Continuation accountSyncAction) {
        Object d = DBUtil.performSuspending(this.__db, false, true, new RunArgsStatementBlock("DELETE FROM favorite_apps WHERE app_id =? AND user_id=?", str, str2), accountSyncAction);
        // If the work suspends, the COROUTINE_SUSPENDED marker must be passed back as is so the
        // coroutine resumes later; otherwise the delete has finished and Unit is the result.
        if (d == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return d;
        }
        return Unit.INSTANCE;
    }

    public final Object deleteByUser(String str, ContextualContinuation contextualContinuation) {
        Object d = DBUtil.performSuspending(this.__db, false, true, new RunArgsStatementBlock("DELETE FROM favorite_apps WHERE user_id=?", str), contextualContinuation);
        if (d == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return d;
        }
        return Unit.INSTANCE;
    }

    @Override // unnamed.Dispatchable
    public final void upsertAll(List list) {
        // A null list fails fast with a NullPointerException before the database is touched.
        list.getClass();
        DBUtil.performBlocking(this.__db, false, true, new UpsertAllBlock(this, list, null));
    }

    @Override // unnamed.Dispatchable
    public final void upsertArray(Object[] objArr) {
        // The cast needs an actual FavoriteApp[]; an Object[] that only holds FavoriteApp items
        // still throws ClassCastException.
        FavoriteApp[] favoriteAppArr = (FavoriteApp[]) objArr;
        DBUtil.performBlocking(this.__db, false, true, new ChunkProcessor(this, favoriteAppArr, null));
    }
}
