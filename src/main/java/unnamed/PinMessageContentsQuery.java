/*
 * Runs a prepared query and maps each row to a PinnedMessageContent until the statement runs out
 * of rows.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

/** Reads (messageId, type, content) rows of the pinned messages of a conversation. */
public final class PinMessageContentsQuery implements Function1<SQLiteConnection, List<PinnedMessageContent>> {
    public final String sql;
    private final Object[] args;

    /**
     * The varargs are stored as given and bound only when invoke runs.
     */
    public PinMessageContentsQuery(String sql, Object... args) {
        this.sql = sql;
        this.args = args;
    }

    @Override
    public final List<PinnedMessageContent> invoke(SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare(this.sql);
        try {
            SqlArgs.bind(statement, this.args);
            List<PinnedMessageContent> rows = new ArrayList<>();
            while (statement.step()) {
                // The columns are read by position: 0 is the message id, 1 the type, and 2 the
                // content, which becomes null for SQL NULL.
                rows.add(new PinnedMessageContent(statement.getText(0), statement.getText(1), statement.isNull(2) ? null : statement.getText(2)));
            }
            return rows;
        } finally {
            // The statement is closed on every path, including when binding or reading throws.
            statement.close();
        }
    }
}
