/*
 * Maps the first row of a hyperlinks query to a Hyperlink on the connection it is given, looking
 * up the five columns by name before stepping.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Runs a hyperlinks query with the link bound as its one parameter and reads the first row as a
 * {@link Hyperlink}, or null when there is none. The statement is closed after the read.
 */
public final class HyperlinkQueryBlock implements Function1<SQLiteConnection, Hyperlink> {
    public final String sql;
    public final String value;

    public HyperlinkQueryBlock(String sql, String value, Continuation<?> continuation) {
        this.sql = sql;
        this.value = value;
    }

    @Override
    public final Hyperlink invoke(SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare(this.sql);
        try {
            // The link fills the SQL's first placeholder, since SQLite numbers parameters from 1.
            statement.bindText(1, this.value);
            // Column indexes are resolved by name, so the SELECT's column order does not matter,
            // and a missing column throws here before any row is read.
            int hyperlink = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "hyperlink");
            int siteName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "site_name");
            int siteTitle = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "site_title");
            int siteDescription = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "site_description");
            int siteImage = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "site_image");
            // Only the first row is read and any further rows are ignored.
            if (!statement.step()) {
                return null;
            }
            // The link, site name and title are read as text directly, while the description and
            // image are checked for SQL NULL and become null.
            return new Hyperlink(
                    statement.getText(hyperlink),
                    statement.getText(siteName),
                    statement.getText(siteTitle),
                    statement.isNull(siteDescription) ? null : statement.getText(siteDescription),
                    statement.isNull(siteImage) ? null : statement.getText(siteImage));
        } finally {
            // Closing in finally releases the statement on every path, including the null return
            // and any exception.
            statement.close();
        }
    }
}
