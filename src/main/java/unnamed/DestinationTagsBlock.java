/*
 * Runs the prepared query and collects one DestinationTag per row, with column 0 as the
 * destination and column 1 as the tag; the continuation argument is not kept.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** Reads the destination and tag of every row of a `SELECT destination, tag` query. */
public final class DestinationTagsBlock implements Function1<SQLiteConnection, List<DestinationTag>> {
    public final String sql;

    public DestinationTagsBlock(String sql, Continuation<?> continuation) {
        this.sql = sql;
    }

    @Override
    public final List<DestinationTag> invoke(SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare(this.sql);
        try {
            List<DestinationTag> tags = new ArrayList<>();
            // step() returns false after the last row, so a query that matches nothing gives an
            // empty list.
            while (statement.step()) {
                // A NULL tag column becomes a null tag instead of being read as text.
                tags.add(new DestinationTag(statement.getText(0), statement.isNull(1) ? null : statement.getText(1)));
            }
            return tags;
        } finally {
            statement.close();
        }
    }
}
