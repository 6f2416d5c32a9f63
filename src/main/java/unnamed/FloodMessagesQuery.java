/*
 * Runs a stored query on a given connection and maps every result row into a FloodMessage list. It
 * prepares the SQL, finds the three columns by name, reads each stepped row, and closes the
 * statement on every path.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** Reads every row of a `SELECT * FROM flood_messages` query (no parameters). */
public final class FloodMessagesQuery implements Function1<SQLiteConnection, List<FloodMessage>> {
    public final String sql;

    public FloodMessagesQuery(String sql, Continuation<?> continuation) {
        this.sql = sql;
    }

    @Override
    public final List<FloodMessage> invoke(SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare(this.sql);
        try {
            // getColumnIndexOrThrow throws when the result has no such column, so a query that
            // lacks message_id, data or created_at fails before any row is read.
            int messageId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "message_id");
            int data = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "data");
            int createdAt = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "created_at");
            List<FloodMessage> messages = new ArrayList<>();
            while (statement.step()) {
                // All three columns are read as text and passed in the order id, data, creation
                // time.
                messages.add(new FloodMessage(statement.getText(messageId), statement.getText(data), statement.getText(createdAt)));
            }
            return messages;
        } finally {
            // The statement is closed in finally, so it is released even when a column lookup or a
            // step throws.
            statement.close();
        }
    }
}
