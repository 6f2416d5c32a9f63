/*
 * Runs the query held in sql on a Room SQLiteConnection and turns each row into an ItemState, with
 * column indexes resolved by name before any row is stepped.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** Reads every row of a `SELECT * FROM chains` query. */
public final class AllChainsBlock implements Function1<SQLiteConnection, List<ItemState>> {
    public final String sql;

    public AllChainsBlock(String sql, Continuation<?> continuation) {
        this.sql = sql;
    }

    @Override
    public final List<ItemState> invoke(SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare(this.sql);
        try {
            // Each index is looked up once by name; if a column is missing, this throws before any
            // row is read.
            int chainId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "chain_id");
            int name = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
            int symbol = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "symbol");
            int iconUrl = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "icon_url");
            int threshold = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "threshold");
            int memo = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "withdrawal_memo_possibility");
            List<ItemState> chains = new ArrayList<>();
            while (statement.step()) {
                // threshold is read as a long and narrowed to int; every other column is read as
                // text.
                chains.add(new ItemState(
                        statement.getText(chainId),
                        statement.getText(name),
                        statement.getText(symbol),
                        statement.getText(iconUrl),
                        (int) statement.getLong(threshold),
                        statement.getText(memo)));
            }
            // A query with no rows gives an empty list, not null.
            return chains;
        } finally {
            // Closing in finally frees the statement even when a column lookup or a read throws.
            statement.close();
        }
    }
}
