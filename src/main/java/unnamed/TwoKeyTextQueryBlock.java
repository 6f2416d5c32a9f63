package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** A query for one text value by two text keys: the first column of the first row, or null. */
public final class TwoKeyTextQueryBlock implements Function1<SQLiteConnection, String> {
    public final String sql;
    public final String key1;
    public final String key2;

    public TwoKeyTextQueryBlock(String sql, String key1, String key2, Continuation<?> continuation) {
        this.sql = sql;
        this.key1 = key1;
        this.key2 = key2;
    }

    @Override
    public final String invoke(SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare(this.sql);
        try {
            statement.bindText(1, this.key1);
            statement.bindText(2, this.key2);
            if (statement.step() && !statement.isNull(0)) {
                return statement.getText(0);
            }
            return null;
        } finally {
            statement.close();
        }
    }
}
