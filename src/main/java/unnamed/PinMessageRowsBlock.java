/*
 * Maps the rows of a pin_messages query to PinMessageEntity objects and finds the columns by name,
 * so the order of the selected columns does not matter.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.room.util.SQLiteStatementUtil;
import java.util.ArrayList;
import java.util.List;

/** Reads the `pin_messages` rows a `SELECT *` (or `pm.*`) query gives. */
public final class PinMessageRowsBlock implements Function1<SQLiteConnection, List<PinMessageEntity>> {
    public final String sql;
    private final Object[] args;

    public PinMessageRowsBlock(String sql, Object... args) {
        this.sql = sql;
        this.args = args;
    }

    /** The first row read, or null when none matched. */
    public static PinMessageEntity first(List<PinMessageEntity> rows) {
        // Useful after invoke when a query should match at most one row, as in a lookup by message
        // id.
        return rows.isEmpty() ? null : rows.get(0);
    }

    @Override
    public final List<PinMessageEntity> invoke(SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare(this.sql);
        try {
            SqlArgs.bind(statement, this.args);
            // Each column index is found by name once, before stepping; the lookup throws when the
            // query lacks any of the three columns.
            int messageId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "message_id");
            int conversationId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "conversation_id");
            int createdAt = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "created_at");
            List<PinMessageEntity> rows = new ArrayList<>();
            while (statement.step()) {
                // The text of all three columns is read on every row; the entity's fields do not
                // allow null.
                rows.add(new PinMessageEntity(statement.getText(messageId), statement.getText(conversationId), statement.getText(createdAt)));
            }
            return rows;
        } finally {
            // The statement is closed even when the column lookup or a row read throws.
            statement.close();
        }
    }
}
