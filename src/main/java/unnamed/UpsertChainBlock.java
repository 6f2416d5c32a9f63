package unnamed;

import androidx.sqlite.SQLiteConnection;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** Upserts one chain (insert, or update the row with the same id) on the given connection. */
public final class UpsertChainBlock implements Function1<SQLiteConnection, Unit> {
    public final ChainDao dao;
    public final ItemState chain;

    public UpsertChainBlock(ChainDao dao, ItemState chain, Continuation<?> continuation) {
        this.dao = dao;
        this.chain = chain;
    }

    @Override
    public final Unit invoke(SQLiteConnection connection) {
        ChainDao.getUpsertAdapter(this.dao).upsert(connection, this.chain);
        return Unit.INSTANCE;
    }
}
