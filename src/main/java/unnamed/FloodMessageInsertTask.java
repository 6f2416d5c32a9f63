package unnamed;

import androidx.sqlite.SQLiteConnection;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** Writes the flood messages through the DAO's INSERT OR REPLACE adapter on the given connection. */
public final class FloodMessageInsertTask implements Function1<SQLiteConnection, Unit> {
    public final FloodMessageDaoImpl dao;
    public final FloodMessage[] messages;

    public FloodMessageInsertTask(FloodMessageDaoImpl dao, FloodMessage[] messages, Continuation<?> continuation) {
        this.dao = dao;
        this.messages = messages;
    }

    @Override
    public final Unit invoke(SQLiteConnection connection) {
        FloodMessageDaoImpl.access$getInsertAdapter$p(this.dao).insert(connection, this.messages);
        return Unit.INSTANCE;
    }
}
