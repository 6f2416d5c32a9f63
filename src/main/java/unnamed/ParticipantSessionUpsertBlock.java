/*
 * A function run on a connection that passes the given sessions to ParticipantSessionDaoImpl's
 * upsert adapter, then returns Unit.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** Upserts participant sessions through the DAO's upsert adapter (insert, else update). */
public final class ParticipantSessionUpsertBlock implements Function1<SQLiteConnection, Unit> {
    private final ParticipantSessionDaoImpl dao;
    private final Iterable<ParticipantSessionEntity> items;

    public ParticipantSessionUpsertBlock(ParticipantSessionDaoImpl dao, Iterable<ParticipantSessionEntity> items) {
        this.dao = dao;
        this.items = items;
    }

    @Override
    public final Unit invoke(SQLiteConnection connection) {
        // The adapter is fetched from the DAO each time invoke runs, and the items are walked only
        // then.
        ParticipantSessionDaoImpl.getUpsertAdapterOfParticipantSession(this.dao).upsert(connection, this.items);
        return Unit.INSTANCE;
    }
}
