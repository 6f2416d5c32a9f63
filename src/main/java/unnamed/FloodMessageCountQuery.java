/*
 * A Room query block: invoke runs the stored SQL on the given connection and closes the statement
 * in a finally block, whether step throws or returns.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** Reads the row count the query selects (its first column), 0 when it gives no row. */
public final class FloodMessageCountQuery implements Function1<SQLiteConnection, Integer> {
    public final FloodMessageDaoImpl dao;
    public final String sql;

    public FloodMessageCountQuery(FloodMessageDaoImpl dao, String sql, Continuation<?> continuation) {
        this.dao = dao;
        this.sql = sql;
    }

    @Override
    public final Integer invoke(SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare(this.sql);
        try {
            // Only the first row's first column is read. The long is narrowed to int, so a count
            // above Integer.MAX_VALUE wraps around.
            return statement.step() ? (int) statement.getLong(0) : 0;
        } finally {
            statement.close();
        }
    }
}
