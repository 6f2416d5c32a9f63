package unnamed;

import androidx.sqlite.SQLiteConnection;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** Writes the property rows through the main database's properties DAO (INSERT OR REPLACE) on the given connection. */
public final class InsertTransaction implements Function1<SQLiteConnection, Unit> {
    public final PropertyDao dao;
    public final PropertyRecord[] records;

    public InsertTransaction(PropertyDao dao, PropertyRecord[] records, Continuation<?> continuation) {
        this.dao = dao;
        this.records = records;
    }

    @Override
    public final Unit invoke(SQLiteConnection connection) {
        PropertyDao.getInsertAdapter(this.dao).insert(connection, this.records);
        return Unit.INSTANCE;
    }
}
