package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * A query for one text value by key: the first column of the first row, or null when no row
 * matches or the value is NULL.
 */
public final class QueryValueBlock implements Function1<SQLiteConnection, String> {
    public final String sql;
    public final String key;

    public QueryValueBlock(String sql, String key, Continuation<?> continuation) {
        this.sql = sql;
        this.key = key;
    }

    @Override
    public final String invoke(SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare(this.sql);
        try {
            statement.bindText(1, this.key);
            if (statement.step() && !statement.isNull(0)) {
                return statement.getText(0);
            }
            return null;
        } finally {
            statement.close();
        }
    }
}
