/*
 * Room data-access object for a properties table keyed by key, holding value and updated_at text
 * columns. Each operation hands a statement or query block to DBUtil.performSuspending, which runs
 * it against the database under the given coroutine continuation. Writes run as non-read-only
 * transactions and turn any completed result into Unit. getValue runs read-only outside a
 * transaction and returns the block's result unchanged. The insert, delete, update and upsert
 * adapters are created once per DAO in the constructor.
 */
package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.EntityUpsertAdapter;
import androidx.room.util.DBUtil;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import androidx.room.RoomDatabase;

import kotlin.Unit;

public final class PropertyDao implements RequestInvoker {
    private final RoomDatabase __db;
    private final EntityInsertAdapter __insertAdapterOfProperty;
    private final EntityInsertAdapter __insertAdapterOfProperty_1;
    private final EntityDeleteOrUpdateAdapter __deleteAdapterOfProperty;
    private final EntityDeleteOrUpdateAdapter __updateAdapterOfProperty;
    private final EntityUpsertAdapter __upsertAdapterOfProperty;

    public PropertyDao(RoomDatabase database) {
        super();
        // getClass() makes a null database fail with NullPointerException at construction rather
        // than on first use.
        database.getClass();
        this.__db = database;
        this.__insertAdapterOfProperty = new PropertyInsertAdapter(0);
        this.__insertAdapterOfProperty_1 = new PropertyInsertIgnoreAdapter(0);
        this.__deleteAdapterOfProperty = new PropertyDeleteAdapter(0);
        this.__updateAdapterOfProperty = new PropertyUpdateAdapter(0);
        // Room's upsert adapter pairs a plain INSERT with a plain UPDATE. It tries the insert
        // first and runs the update when the insert hits a unique-key conflict.
        this.__upsertAdapterOfProperty = new EntityUpsertAdapter(
                new PropertyUpsertInsertAdapter(0),
                new PropertyUpsertUpdateAdapter(0));
    }

    /**
     * Static accessor that exposes the private INSERT OR REPLACE adapter to code outside this
     * class.
     */
    public static final EntityInsertAdapter getInsertAdapter(PropertyDao self) {
        return self.__insertAdapterOfProperty;
    }

    @Override
    public final Object insert(Object[] values, Continuation continuation) {
        PropertyRecord[] records = (PropertyRecord[]) values;
        Object result = DBUtil.performSuspending(this.__db, false, true,
                new InsertTransaction(this, records, null), continuation);
        // COROUTINE_SUSPENDED must be passed back unchanged so the caller suspends. Any other
        // result means the write finished, and the caller receives Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final Object deleteByKey(String key, Continuation continuation) {
        Object result = DBUtil.performSuspending(this.__db, false, true,
                new RunArgsStatementBlock("DELETE FROM properties WHERE `key` = ?", key),
                continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final Object getValue(String key, Continuation continuation) {
        return DBUtil.performSuspending(this.__db, true, false,
                new StringQueryCallable("SELECT value FROM properties WHERE `key` = ?", key),
                continuation);
    }

    public final Object updateValue(String key, String value, String updatedAt,
                                    Continuation continuation) {
        Object result = DBUtil.performSuspending(this.__db, false, true,
                new RunArgsStatementBlock("UPDATE properties SET value = ?, updated_at = ? WHERE `key` = ?",
                        value, updatedAt, key),
                continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
