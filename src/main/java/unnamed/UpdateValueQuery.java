package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** Runs the properties update with the value, the update time and the key bound in that order. */
public final class UpdateValueQuery implements Function1<SQLiteConnection, Unit> {
    public final String sql;
    public final String value;
    public final String updatedAt;
    public final String key;

    public UpdateValueQuery(String sql, String value, String updatedAt, String key, Continuation<?> continuation) {
        this.sql = sql;
        this.value = value;
        this.updatedAt = updatedAt;
        this.key = key;
    }

    @Override
    public final Unit invoke(SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare(this.sql);
        try {
            statement.bindText(1, this.value);
            statement.bindText(2, this.updatedAt);
            statement.bindText(3, this.key);
            statement.step();
            return Unit.INSTANCE;
        } finally {
            statement.close();
        }
    }
}
