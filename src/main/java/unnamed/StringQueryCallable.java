package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

/**
 * A query for one text value, its arguments bound in order (see SqlArgs): the first column of the
 * first row, or null when there is no row or the value is NULL. The statement is closed after the
 * read.
 */
public final class StringQueryCallable implements Function1<SQLiteConnection, String> {
    public final String sql;
    private final Object[] args;

    public StringQueryCallable(String sql, Object... args) {
        this.sql = sql;
        this.args = args;
    }

    @Override
    public final String invoke(SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare(this.sql);
        try {
            SqlArgs.bind(statement, this.args);
            if (statement.step() && !statement.isNull(0)) {
                return statement.getText(0);
            }
            return null;
        } finally {
            statement.close();
        }
    }
}
