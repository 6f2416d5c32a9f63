package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** Runs a delete statement whose one parameter is the key. */
public final class DeleteByKeyBlock implements Function1<SQLiteConnection, Unit> {
    public final String sql;
    public final String key;

    public DeleteByKeyBlock(String sql, String key, Continuation<?> continuation) {
        this.sql = sql;
        this.key = key;
    }

    @Override
    public final Unit invoke(SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare(this.sql);
        try {
            statement.bindText(1, this.key);
            statement.step();
            return Unit.INSTANCE;
        } finally {
            statement.close();
        }
    }
}
