package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A query for one integer value (a count, a rowid): the first column of the first row, or null. */
public final class LongValueQueryBlock implements Function1<SQLiteConnection, Long> {
    public final String sql;
    private final Object[] args;

    public LongValueQueryBlock(String sql, Object... args) {
        this.sql = sql;
        this.args = args;
    }

    @Override
    public final Long invoke(SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare(this.sql);
        try {
            SqlArgs.bind(statement, this.args);
            if (statement.step() && !statement.isNull(0)) {
                return statement.getLong(0);
            }
            return null;
        } finally {
            statement.close();
        }
    }
}
