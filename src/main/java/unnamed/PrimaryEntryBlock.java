/*
 * Runs one prepared query on a SQLite connection, binding the chain id to its single parameter,
 * and maps the first result row to a DepositAddressProvider, or answers null when there is none;
 * the statement is closed on every path.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** Reads the first deposit entry of the chain given (its one parameter), or null; members are stored as JSON. */
public final class PrimaryEntryBlock implements Function1<SQLiteConnection, DepositAddressProvider> {
    public final String sql;
    public final String chainId;

    public PrimaryEntryBlock(String sql, String chainId, Continuation<?> continuation) {
        this.sql = sql;
        this.chainId = chainId;
    }

    @Override
    public final DepositAddressProvider invoke(SQLiteConnection connection) {
        // Column indexes are looked up by name before stepping, so a query lacking any of these
        // ten columns throws instead of reading the wrong one.
        SQLiteStatement statement = connection.prepare(this.sql);
        try {
            statement.bindText(1, this.chainId);
            int entryId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "entry_id");
            int chainId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "chain_id");
            int destination = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "destination");
            int members = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "members");
            int tag = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tag");
            int signature = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "signature");
            int threshold = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "threshold");
            int primary = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_primary");
            int minimum = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "minimum");
            int maximum = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "maximum");
            // Only the first row is read; with no row at all the result is null.
            if (!statement.step()) {
                return null;
            }
            // A NULL members column is passed on as null, and a null list ends in
            // IllegalStateException because the entry's member list may not be null.
            List<String> memberList = JsonList.fromJson(statement.isNull(members) ? null : statement.getText(members));
            if (memberList == null) {
                throw new IllegalStateException("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.");
            }
            // Tag is the only column checked for NULL; threshold is narrowed from long to int, and
            // is_primary becomes true for any nonzero value such as 1, false for 0.
            return new DepositAddressProvider(
                    statement.getText(entryId),
                    statement.getText(chainId),
                    statement.getText(destination),
                    memberList,
                    statement.isNull(tag) ? null : statement.getText(tag),
                    statement.getText(signature),
                    (int) statement.getLong(threshold),
                    statement.getLong(primary) != 0,
                    statement.getText(minimum),
                    statement.getText(maximum));
        } finally {
            statement.close();
        }
    }
}
