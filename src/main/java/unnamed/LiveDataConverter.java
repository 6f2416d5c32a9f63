package unnamed;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/**
 * How the DAO implementations return a LiveData query: the block runs on a read connection when
 * observed and again whenever one of the tables changes (Room's invalidation tracker).
 */
public final class LiveDataConverter {
    public static <T> LiveData<T> createLiveData(RoomDatabase db, String[] tableNames, Function1<? super SQLiteConnection, ? extends T> block) {
        return db.getInvalidationTracker().createLiveData(tableNames, false, block);
    }
}
