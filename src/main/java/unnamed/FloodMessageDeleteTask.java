package unnamed;

import androidx.sqlite.SQLiteConnection;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** Deletes the flood messages (by message id) through the DAO's delete adapter on the given connection. */
public final class FloodMessageDeleteTask implements Function1<SQLiteConnection, Unit> {
    public final FloodMessageDaoImpl dao;
    public final FloodMessage[] messages;

    public FloodMessageDeleteTask(FloodMessageDaoImpl dao, FloodMessage[] messages, Continuation<?> continuation) {
        this.dao = dao;
        this.messages = messages;
    }

    @Override
    public final Unit invoke(SQLiteConnection connection) {
        FloodMessageDaoImpl.access$getDeleteAdapter$p(this.dao).handleMultiple(connection, this.messages);
        return Unit.INSTANCE;
    }
}
