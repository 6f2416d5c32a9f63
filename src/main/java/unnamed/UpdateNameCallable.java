/*
 * Binds a new name and a wallet id into the given SQL and steps it once on a connection, then
 * closes the statement.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** Runs the wallet rename with the new name and the wallet id bound in that order. */
public final class UpdateNameCallable implements Function1<SQLiteConnection, Unit> {
    public final String sql;
    public final String name;
    public final String walletId;

    public UpdateNameCallable(String sql, String name, String walletId, Continuation<?> continuation) {
        this.sql = sql;
        this.name = name;
        this.walletId = walletId;
    }

    @Override
    public final Unit invoke(SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare(this.sql);
        // The finally closes the statement even when binding or stepping throws, so a failed
        // rename leaves no prepared statement open.
        try {
            // Indices start at 1, so the SQL's first placeholder must take the name and its second
            // the wallet id.
            statement.bindText(1, this.name);
            statement.bindText(2, this.walletId);
            statement.step();
            return Unit.INSTANCE;
        } finally {
            statement.close();
        }
    }
}
