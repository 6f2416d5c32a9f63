package unnamed;

import androidx.sqlite.SQLiteConnection;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** Writes the traces through the traces DAO's INSERT OR REPLACE adapter on the given connection. */
public final class moj implements Function1<SQLiteConnection, Unit> {
    public final TraceDao dao;
    public final ExtraPayload[] traces;

    public moj(TraceDao dao, ExtraPayload[] traces, Continuation<?> continuation) {
        this.dao = dao;
        this.traces = traces;
    }

    @Override
    public final Unit invoke(SQLiteConnection connection) {
        TraceDao.getInsertAdapterOfTrace(this.dao).insert(connection, this.traces);
        return Unit.INSTANCE;
    }
}
