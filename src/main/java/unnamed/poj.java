/*
 * Reads one trace by its id. invoke prepares the sql, binds traceId at index 1 and passes the
 * statement to readFirst, closing it in finally. readFirst is static and package-level, and ooj
 * also uses it after binding its own parameters. It looks up eight columns by name, steps once,
 * and builds an ExtraPayload or returns null when no row comes back.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** Reads the trace with the given id (the one parameter), or null when there is none. */
public final class poj implements Function1<SQLiteConnection, ExtraPayload> {
    public final String sql;
    public final String traceId;

    public poj(String sql, String traceId, Continuation<?> continuation) {
        this.sql = sql;
        this.traceId = traceId;
    }

    @Override
    public final ExtraPayload invoke(SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare(this.sql);
        try {
            statement.bindText(1, this.traceId);
            return readFirst(statement);
        } finally {
            statement.close();
        }
    }

    /** Steps to the first row of a `SELECT * FROM traces` statement and reads it; null when there is none. */
    static ExtraPayload readFirst(SQLiteStatement statement) {
        // Indexes are resolved by name before stepping, so the query's column order does not
        // matter; getColumnIndexOrThrow throws when a name is missing.
        int traceId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "trace_id");
        int assetId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "asset_id");
        int amount = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "amount");
        int opponentId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "opponent_id");
        int destination = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "destination");
        int tag = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tag");
        int snapshotId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "snapshot_id");
        int createdAt = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "created_at");
        // Only one step is taken, so with several matching rows only the first is read, and an
        // empty result gives null.
        if (!statement.step()) {
            return null;
        }
        // opponent_id, destination, tag and snapshot_id are checked for SQL NULL and become null;
        // the other four are read with getText directly.
        return new ExtraPayload(
                statement.getText(traceId),
                statement.getText(assetId),
                statement.getText(amount),
                statement.isNull(opponentId) ? null : statement.getText(opponentId),
                statement.isNull(destination) ? null : statement.getText(destination),
                statement.isNull(tag) ? null : statement.getText(tag),
                statement.isNull(snapshotId) ? null : statement.getText(snapshotId),
                statement.getText(createdAt));
    }
}
