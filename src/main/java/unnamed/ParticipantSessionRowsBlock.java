/*
 * Runs one query on a connection, binds its two or three keys as text placeholders, and maps every
 * result row to a ParticipantSessionEntity by looking up columns by name. The caller picks the
 * constructor whose key count matches the placeholders in sql. first reduces the list to a single
 * row or null.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

/** Reads the `participant_session` rows a `SELECT *` query gives, its text keys bound in order. */
public final class ParticipantSessionRowsBlock implements Function1<SQLiteConnection, List<ParticipantSessionEntity>> {
    public final String sql;
    /**
     * Bound in array order, so key1 fills placeholder 1.
     */
    private final String[] keys;

    public ParticipantSessionRowsBlock(String sql, String key1, String key2, Continuation<?> continuation) {
        this.sql = sql;
        this.keys = new String[]{key1, key2};
    }

    public ParticipantSessionRowsBlock(String sql, String key1, String key2, String key3, Continuation<?> continuation) {
        this.sql = sql;
        this.keys = new String[]{key1, key2, key3};
    }

    /** The first row read, or null when none matched. */
    public static ParticipantSessionEntity first(List<ParticipantSessionEntity> rows) {
        return rows.isEmpty() ? null : rows.get(0);
    }

    @Override
    public final List<ParticipantSessionEntity> invoke(SQLiteConnection connection) {
        // The statement is closed in finally, so a failed bind or a missing column still releases
        // it.
        SQLiteStatement statement = connection.prepare(this.sql);
        try {
            for (int i = 0; i < this.keys.length; i++) {
                statement.bindText(i + 1, this.keys[i]);
            }
            // Each lookup throws if sql returns no column of that name, so the query must select
            // all six columns, as SELECT * does.
            int conversationId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "conversation_id");
            int userId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "user_id");
            int sessionId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "session_id");
            int sentToServer = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sent_to_server");
            int createdAt = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "created_at");
            int publicKey = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "public_key");
            List<ParticipantSessionEntity> rows = new ArrayList<>();
            // step moves to the next row and returns false after the last one, so no match gives
            // an empty list.
            while (statement.step()) {
                // Key columns are read with no null check. The nullable ones are checked first,
                // and sent_to_server narrows from long to int.
                rows.add(new ParticipantSessionEntity(statement.getText(conversationId), statement.getText(userId),
                        statement.getText(sessionId),
                        statement.isNull(sentToServer) ? null : (int) statement.getLong(sentToServer),
                        statement.isNull(createdAt) ? null : statement.getText(createdAt),
                        statement.isNull(publicKey) ? null : statement.getText(publicKey)));
            }
            return rows;
        } finally {
            statement.close();
        }
    }
}
