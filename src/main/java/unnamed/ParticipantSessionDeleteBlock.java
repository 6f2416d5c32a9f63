/*
 * A function run on a database connection that deletes each given session through
 * ParticipantSessionDaoImpl's delete adapter, then returns Unit.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** Deletes participant sessions by key through the DAO's delete adapter. */
public final class ParticipantSessionDeleteBlock implements Function1<SQLiteConnection, Unit> {
    private final ParticipantSessionDaoImpl dao;
    private final Iterable<ParticipantSessionEntity> items;

    public ParticipantSessionDeleteBlock(ParticipantSessionDaoImpl dao, Iterable<ParticipantSessionEntity> items) {
        this.dao = dao;
        this.items = items;
    }

    @Override
    public final Unit invoke(SQLiteConnection connection) {
        // Only the stored reference to items is kept, so the iterable is walked when invoke runs,
        // not when the block is built.
        ParticipantSessionDaoImpl.getDeleteAdapterOfParticipantSession(this.dao).handleMultiple(connection, this.items);
        return Unit.INSTANCE;
    }
}
