/*
 * Runs the given SQL on a connection it is handed and returns the first column of the first row as
 * text. The prepared statement lives only within one invoke call.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** Reads the chain id of the row matching id, name, symbol, icon and threshold; null when none does. */
public final class ExistsChainBlock implements Function1<SQLiteConnection, String> {
    public final String sql;
    public final String chainId;
    public final String name;
    public final String symbol;
    public final String iconUrl;
    public final int threshold;

    public ExistsChainBlock(String sql, String chainId, String name, String symbol, String iconUrl, int threshold, Continuation<?> continuation) {
        this.sql = sql;
        this.chainId = chainId;
        this.name = name;
        this.symbol = symbol;
        this.iconUrl = iconUrl;
        this.threshold = threshold;
    }

    @Override
    public final String invoke(SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare(this.sql);
        try {
            // SQLite parameters count from 1, so the SQL's placeholders must take these five
            // values in exactly this order.
            statement.bindText(1, this.chainId);
            statement.bindText(2, this.name);
            statement.bindText(3, this.symbol);
            statement.bindText(4, this.iconUrl);
            statement.bindLong(5, this.threshold);
            // Returns null both when no row matches and when the first column is null, so callers
            // cannot tell the two apart.
            if (statement.step() && !statement.isNull(0)) {
                return statement.getText(0);
            }
            return null;
        } finally {
            // Runs even when a bind or step throws.
            statement.close();
        }
    }
}
