/*
 * Runs one lookup on a Room connection. invoke prepares the stored SQL, binds the asset id and
 * then the wallet id, and maps the first result row to a TokenExtra. The finally block closes the
 * statement on every path, including the early null return and any throw.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** Reads the tokens_extra row of the asset and wallet given (bound in that order), or null. */
public final class FindTokensExtraTask implements Function1<SQLiteConnection, TokenExtra> {
    public final String sql;
    public final String assetId;
    public final String walletId;

    public FindTokensExtraTask(String sql, String assetId, String walletId, Continuation<?> continuation) {
        this.sql = sql;
        this.assetId = assetId;
        this.walletId = walletId;
    }

    @Override
    public final TokenExtra invoke(SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare(this.sql);
        try {
            statement.bindText(1, this.assetId);
            statement.bindText(2, this.walletId);
            // Columns are looked up by name, so the SQL may order them freely. A missing column
            // throws before any row is read.
            int walletId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "wallet_id");
            int assetId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "asset_id");
            int hidden = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "hidden");
            // Only the first row is read; a query that returns no row gives null.
            if (!statement.step()) {
                return null;
            }
            // hidden is nullable: SQL NULL stays null, 0 gives false, and any other integer gives
            // true, so 2 reads as true.
            return new TokenExtra(
                    statement.getText(walletId),
                    statement.getText(assetId),
                    statement.isNull(hidden) ? null : statement.getLong(hidden) != 0);
        } finally {
            statement.close();
        }
    }
}
