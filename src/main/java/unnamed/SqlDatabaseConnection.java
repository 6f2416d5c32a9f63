/*
 * Declares a Closeable set of SQLite operations covering transactions, compiled statements,
 * queries, updates and raw SQL. Implementers must still supply close from Closeable, because only
 * closeQuietly has a default.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import android.content.ContentValues;
import android.database.Cursor;

import java.io.Closeable;

public interface SqlDatabaseConnection extends Closeable {
    /**
     * Only delegates to closeDatabase, so any exception thrown there still reaches the caller.
     */
    default void closeQuietly() {
        closeDatabase();
    }

    boolean isInTransaction();

    void beginTransaction();

    void endTransaction();

    int update(ContentValues contentValues, Object[] args);

    void setTransactionSuccessful();

    SupportSQLiteStatement compileStatement(String sql);

    boolean isOpen();

    void execSQLWithArgs(Object[] args);

    boolean isDbLockedByCurrentThread();

    void closeDatabase();

    Cursor query(SupportSQLiteQuery query);

    void execSQL(String sql);
}
