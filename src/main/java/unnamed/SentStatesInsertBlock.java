/*
 * Runs as a block on whatever SQLiteConnection it is handed, so the insert shares that connection
 * and any transaction the caller holds open on it.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** Writes sessions' sent_to_server states through the DAO's insert-or-replace adapter. */
public final class SentStatesInsertBlock implements Function1<SQLiteConnection, Unit> {
    private final ParticipantSessionDaoImpl dao;
    private final Iterable<ParticipantSessionSentState> items;

    public SentStatesInsertBlock(ParticipantSessionDaoImpl dao, Iterable<ParticipantSessionSentState> items) {
        this.dao = dao;
        this.items = items;
    }

    @Override
    public final Unit invoke(SQLiteConnection connection) {
        // The DAO's adapter is reached through a static accessor on ParticipantSessionDaoImpl and
        // is given this block's connection and items.
        ParticipantSessionDaoImpl.getInsertAdapterOfParticipantSessionSentAsParticipantSession(this.dao).insert(connection, this.items);
        return Unit.INSTANCE;
    }
}
