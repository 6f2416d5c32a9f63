/*
 * Keeps a DAO and an array of offset rows from construction and writes them when called with a
 * connection. The continuation argument is accepted but not stored.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** Inserts the offsets through the DAO's INSERT OR REPLACE adapter on the given connection. */
public final class InsertOffsetsTask implements Function1<SQLiteConnection, Unit> {
    public final OffsetDaoImpl dao;
    public final OffsetEntity[] offsets;

    public InsertOffsetsTask(OffsetDaoImpl dao, OffsetEntity[] offsets, Continuation<?> continuation) {
        this.dao = dao;
        this.offsets = offsets;
    }

    @Override
    public final Unit invoke(SQLiteConnection connection) {
        // The array is passed whole, so the adapter binds and runs its statement for each element
        // on this connection. An empty array writes nothing.
        OffsetDaoImpl.getInsertAdapterOfOffset(this.dao).insert(connection, this.offsets);
        return Unit.INSTANCE;
    }
}
