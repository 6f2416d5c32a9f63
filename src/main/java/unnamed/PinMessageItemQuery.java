/*
 * Runs a prepared query for a single pinned message and returns the first matching row as a
 * MessageContent, or null when nothing matches.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Reads one pinned message with its author (user_id, id, content, category, mentions, full_name
 * in that column order), or null.
 */
public final class PinMessageItemQuery implements Function1<SQLiteConnection, MessageContent> {
    public final String sql;
    private final Object[] args;

    public PinMessageItemQuery(String sql, Object... args) {
        this.sql = sql;
        this.args = args;
    }

    @Override
    public final MessageContent invoke(SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare(this.sql);
        try {
            SqlArgs.bind(statement, this.args);
            // An empty result gives null; any rows after the first are never stepped.
            if (!statement.step()) {
                return null;
            }
            // The arguments are in the order id, user_id, content, full_name, mentions, category,
            // which is not the query's column order; nullable columns become null on SQL NULL.
            return new MessageContent(statement.getText(1), statement.getText(0),
                    statement.isNull(2) ? null : statement.getText(2),
                    statement.isNull(5) ? null : statement.getText(5),
                    statement.isNull(4) ? null : statement.getText(4),
                    statement.getText(3));
        } finally {
            // Closing in finally also covers the early null return.
            statement.close();
        }
    }
}
