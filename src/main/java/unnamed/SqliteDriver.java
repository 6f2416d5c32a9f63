package unnamed;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * A driver over one open helper's writable database. Transactions nest per thread: the current one
 * is kept in transactions, and only the outermost begins and ends the database transaction.
 */
public final class SqliteDriver {
    public final SupportSQLiteOpenHelper openHelper;
    public final ThreadLocal transactions = new ThreadLocal();

    public SqliteDriver(SupportSQLiteOpenHelper openHelper) {
        openHelper.getClass();
        this.openHelper = openHelper;
    }

    public final SupportSQLiteDatabase getDatabase() {
        return openHelper.getWritableDatabase();
    }
}
