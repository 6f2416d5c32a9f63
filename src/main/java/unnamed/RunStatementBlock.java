package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** Runs a statement that takes no parameters (a DAO's delete of all or of old rows). */
public final class RunStatementBlock implements Function1<SQLiteConnection, Unit> {
    public final String sql;

    public RunStatementBlock(String sql, Continuation<?> continuation) {
        this.sql = sql;
    }

    @Override
    public final Unit invoke(SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare(this.sql);
        try {
            statement.step();
            return Unit.INSTANCE;
        } finally {
            statement.close();
        }
    }
}
