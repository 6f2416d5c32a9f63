package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * A query for one text value: the first column of the first row, or null when there is no row or
 * the value is NULL. The statement is closed after the read.
 */
public final class StringQueryCallable implements Function1<SQLiteConnection, String> {
    public final String sql;

    public StringQueryCallable(String sql, Continuation<?> continuation) {
        this.sql = sql;
    }

    @Override
    public final String invoke(SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare(this.sql);
        try {
            if (statement.step() && !statement.isNull(0)) {
                return statement.getText(0);
            }
            return null;
        } finally {
            statement.close();
        }
    }
}
