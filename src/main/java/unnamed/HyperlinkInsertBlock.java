/*
 * A block that is run with a database connection and writes the held hyperlink rows through the
 * DAO's insert adapter.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** Inserts the hyperlinks through the DAO's INSERT OR REPLACE adapter on the given connection. */
public final class HyperlinkInsertBlock implements Function1<SQLiteConnection, Unit> {
    public final HyperlinkDaoImpl dao;
    public final Hyperlink[] entities;

    public HyperlinkInsertBlock(HyperlinkDaoImpl dao, Hyperlink[] entities, Continuation<?> continuation) {
        this.dao = dao;
        this.entities = entities;
    }

    @Override
    public final Unit invoke(SQLiteConnection connection) {
        // All entities go through the adapter in one call on the given connection, and the block
        // then returns Unit.
        HyperlinkDaoImpl.insertAdapter(this.dao).insert(connection, this.entities);
        return Unit.INSTANCE;
    }
}
