/*
 * Base for SQLite statements that carry the SQL text, the owning connection and a closed flag. The
 * default clearBindings and reset do no work beyond refusing to run once the statement is closed.
 */
package unnamed;

public abstract class ClosableStatement implements SqliteStatement {
    public final byte kind;
    public final String sql;
    public final SqlDatabaseConnection connection;
    /**
     * Read by checkNotClosed before each operation; nothing in this class sets it.
     */
    public boolean closed;

    @Override
    public void clearBindings() {
        checkNotClosed();
    }

    @Override
    public void reset() {
        checkNotClosed();
    }

    public final void checkNotClosed() {
        // Both branches behave the same. When closed is set, throwSQLiteException is called and
        // throw null follows, so the method never returns normally on a closed statement.
        switch (this.kind) {
            case (byte) 0:
                if (closed) {
                    androidx.sqlite.SQLite.throwSQLiteException(21,"statement is closed");
                    throw null;
                }
                return;
            default:
                if (closed) {
                    androidx.sqlite.SQLite.throwSQLiteException(21,"statement is closed");
                    throw null;
                }
                return;
        }
    }

    public ClosableStatement(SqlDatabaseConnection inner, String sql, byte b) {
        this.kind = b;
        this.connection = inner;
        this.sql = sql;
    }
}
