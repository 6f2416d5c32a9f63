/*
 * Binds each id as text to the prepared statement's placeholders, in list order, then steps it
 * once; the continuation argument is accepted and not kept.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** Runs a statement whose parameters are the given ids, one a placeholder, in list order. */
public final class DeleteNotInTransaction implements Function1<SQLiteConnection, Unit> {
    public final String sql;
    public final List<String> ids;

    public DeleteNotInTransaction(String sql, List<String> ids, Continuation<?> continuation) {
        this.sql = sql;
        this.ids = ids;
    }

    @Override
    public final Unit invoke(SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare(this.sql);
        try {
            // SQLite parameter indexes start at 1: for ids [a, b], a binds ?1 and b binds ?2.
            int index = 1;
            for (String id : this.ids) {
                statement.bindText(index, id);
                index++;
            }
            statement.step();
            return Unit.INSTANCE;
        } finally {
            // Closing in finally releases the statement even when binding or stepping throws.
            statement.close();
        }
    }
}
