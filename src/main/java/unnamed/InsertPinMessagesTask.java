/*
 * Keeps a DAO and an array of pin message entities from construction, then writes them all on the
 * connection Room passes to invoke.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Inserts pin messages through the DAO's insert-or-replace adapter. */
public final class InsertPinMessagesTask implements Function1<SQLiteConnection, Unit> {
    private final PinMessageDao_Impl dao;
    private final PinMessageEntity[] entities;

    public InsertPinMessagesTask(PinMessageDao_Impl dao, PinMessageEntity[] entities, kotlin.coroutines.Continuation<?> continuation) {
        this.dao = dao;
        this.entities = entities;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Unit invoke(SQLiteConnection connection) {
        // The entities are passed as Object[] to suit the adapter's array parameter. The unchecked
        // suppression on invoke covers this call.
        PinMessageDao_Impl.insertAdapterOf(this.dao).insert(connection, (Object[]) this.entities);
        return Unit.INSTANCE;
    }
}
