/*
 * Keeps a DAO and a list of rows from construction and writes them all when Room calls it with an
 * open connection.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** Writes the chains through the DAO's INSERT OR REPLACE adapter on the given connection. */
public final class InsertChainsBlock implements Function1<SQLiteConnection, Unit> {
    public final ChainDao dao;
    public final List<ItemState> chains;

    public InsertChainsBlock(ChainDao dao, List<ItemState> chains, Continuation<?> continuation) {
        this.dao = dao;
        this.chains = chains;
    }

    @Override
    public final Unit invoke(SQLiteConnection connection) {
        // The whole list goes to the adapter in one call, so every row is written on this same
        // connection.
        ChainDao.getInsertAdapter(this.dao).insert(connection, this.chains);
        return Unit.INSTANCE;
    }
}
