package unnamed;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** Upserts the chains (insert, or update the row with the same id) on the given connection. */
public final class UpsertChainsBlock implements Function1<SQLiteConnection, Unit> {
    public final ChainDao dao;
    public final List<ItemState> chains;

    public UpsertChainsBlock(ChainDao dao, List<ItemState> chains, Continuation<?> continuation) {
        this.dao = dao;
        this.chains = chains;
    }

    @Override
    public final Unit invoke(SQLiteConnection connection) {
        ChainDao.getUpsertAdapter(this.dao).upsert(connection, this.chains);
        return Unit.INSTANCE;
    }
}
