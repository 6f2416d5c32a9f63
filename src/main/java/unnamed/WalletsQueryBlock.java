/*
 * Runs one SQL query on a given connection and turns each result row into a Web3Wallet. The texts
 * fixed at construction are bound to the query's parameters in order, readAll steps through the
 * rows, and the statement is closed whether reading ends normally or throws. WalletByIdQuery
 * builds one with a single id and keeps only the first row.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import one.mixin.android.db.web3.vo.Web3Wallet;

/**
 * Reads every row of a wallets query (wallets and safe wallets as {@link Web3Wallet}s) with the
 * given texts bound to its parameters in order.
 */
public final class WalletsQueryBlock implements Function1<SQLiteConnection, List<Web3Wallet>> {
    public final String sql;
    /**
     * These are bound in array order, so args[i] fills the query's (i+1)-th parameter; an empty
     * array binds nothing.
     */
    public final String[] args;

    private WalletsQueryBlock(String[] args, String sql) {
        this.sql = sql;
        this.args = args;
    }

    /** The query with these texts bound to its parameters in order. */
    public static WalletsQueryBlock withArgs(String sql, String... args) {
        return new WalletsQueryBlock(args, sql);
    }

    /**
     * The continuation is not kept; this form runs the query with no bound parameters.
     */
    public WalletsQueryBlock(String sql, Continuation<?> continuation) {
        this(new String[0], sql);
    }

    /**
     * Binds one text, as WalletByIdQuery does with the wallet id.
     */
    public WalletsQueryBlock(String sql, String arg, Continuation<?> continuation) {
        this(new String[]{arg}, sql);
    }

    public WalletsQueryBlock(String sql, String arg1, String arg2, Continuation<?> continuation) {
        this(new String[]{arg1, arg2}, sql);
    }

    @Override
    public final List<Web3Wallet> invoke(SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare(this.sql);
        // The finally block closes the statement even when binding or reading throws.
        try {
            for (int i = 0; i < this.args.length; i++) {
                // SQLite parameter positions start at 1, hence i + 1.
                statement.bindText(i + 1, this.args[i]);
            }
            return readAll(statement);
        } finally {
            statement.close();
        }
    }

    /** Reads the rows (id, category, name, createdAt, updatedAt and the four nullable safe* columns). */
    static List<Web3Wallet> readAll(SQLiteStatement statement) {
        // Column indexes are resolved by name once, before stepping; a query that does not select
        // all nine named columns throws here.
        int id = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
        int category = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category");
        int name = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
        int createdAt = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "createdAt");
        int updatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "updatedAt");
        int safeRole = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "safeRole");
        int safeChainId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "safeChainId");
        int safeAddress = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "safeAddress");
        int safeUrl = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "safeUrl");
        List<Web3Wallet> wallets = new ArrayList<>();
        // Each step moves to the next row; with no rows the list comes back empty.
        while (statement.step()) {
            wallets.add(new Web3Wallet(
                    statement.getText(id),
                    statement.getText(category),
                    statement.getText(name),
                    statement.getText(createdAt),
                    statement.getText(updatedAt),
                    statement.isNull(safeRole) ? null : statement.getText(safeRole),
                    statement.isNull(safeChainId) ? null : statement.getText(safeChainId),
                    statement.isNull(safeAddress) ? null : statement.getText(safeAddress),
                    statement.isNull(safeUrl) ? null : statement.getText(safeUrl)));
        }
        return wallets;
    }
}
