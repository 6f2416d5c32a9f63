package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** Reads the first column of the first row as text (a query without parameters), or null. */
public final class FirstClassicWalletCallable implements Function1<SQLiteConnection, String> {
    public final String sql;

    public FirstClassicWalletCallable(String sql, Continuation<?> continuation) {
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
