package unnamed;

import androidx.sqlite.SQLiteConnection;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** Inserts the resend session messages through the DAO's INSERT OR REPLACE adapter on the given connection. */
public final class InsertMessagesTask implements Function1<SQLiteConnection, Unit> {
    public final ResendSessionMessageDaoImpl dao;
    public final ResendSessionMessage[] messages;

    public InsertMessagesTask(ResendSessionMessageDaoImpl dao, ResendSessionMessage[] messages, Continuation<?> continuation) {
        this.dao = dao;
        this.messages = messages;
    }

    @Override
    public final Unit invoke(SQLiteConnection connection) {
        ResendSessionMessageDaoImpl.getInsertAdapter(this.dao).insert(connection, this.messages);
        return Unit.INSTANCE;
    }
}
