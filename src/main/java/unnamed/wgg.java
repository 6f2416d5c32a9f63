/*
 * Reads every safe wallet row. invoke prepares the sql and looks up eight columns by name. It then
 * steps through all rows, building a SafeWallet from each row's text and adding it to a list in
 * row order. The statement is closed in finally, also when a lookup or read throws. The
 * continuation argument is not kept.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** Reads every row of a `SELECT * FROM safe_wallets` query. */
public final class wgg implements Function1<SQLiteConnection, List<SafeWallet>> {
    public final String sql;

    public wgg(String sql, Continuation<?> continuation) {
        this.sql = sql;
    }

    @Override
    public final List<SafeWallet> invoke(SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare(this.sql);
        try {
            // Indexes are resolved once, before the loop, so the query's column order does not
            // matter; getColumnIndexOrThrow throws when a name is missing.
            int walletId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "wallet_id");
            int name = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
            int createdAt = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "created_at");
            int updatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "updated_at");
            int role = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "role");
            int chainId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "chain_id");
            int address = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "address");
            int url = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "url");
            List<SafeWallet> wallets = new ArrayList<>();
            // Each of the eight columns is read with getText, with no null check.
            while (statement.step()) {
                wallets.add(new SafeWallet(
                        statement.getText(walletId),
                        statement.getText(name),
                        statement.getText(createdAt),
                        statement.getText(updatedAt),
                        statement.getText(role),
                        statement.getText(chainId),
                        statement.getText(address),
                        statement.getText(url)));
            }
            // An empty result gives an empty list rather than null.
            return wallets;
        } finally {
            statement.close();
        }
    }
}
