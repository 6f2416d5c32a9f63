/*
 * Adapts either a raw SQLiteDatabase (kind 0) or a SqlHelper (kind 1) to the SqlConnection
 * interface. Each method switches on kind to reach the same underlying database, so the
 * constructor used decides every later cast.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;

import android.database.sqlite.SQLiteDatabase;

import java.io.Closeable;

public final class DatabaseConnection implements SqlConnection {

    public final Closeable pointer;
    public final byte kind;

    public DatabaseConnection(SQLiteDatabase sQLiteDatabase) {
        this.kind = (byte) 0;
        // Calling getClass throws a NullPointerException here on a null database instead of at
        // first use.
        sQLiteDatabase.getClass();
        this.pointer = sQLiteDatabase;
    }

    @Override
    public final SQLiteStatement compileStatement(String str) {
        byte b = this.kind;
        Object obj = this.pointer;
        str.getClass();
        switch (b) {
            case 0:
                SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
                // The open check runs before preparing, so a closed connection fails with code 21
                // and never reaches LimbArithmetic.prepare.
                if (!sQLiteDatabase.isOpen()) {
                    TableValidator.fail(21, "connection is closed");
                    throw null;
                }
                // Kind 0 wraps the database in a new SqlHelper on every call, while kind 1 reuses
                // its stored helper.
                return LimbArithmetic.prepare(new SqlHelper(sQLiteDatabase), str);
            default:
                SqlHelper helper = (SqlHelper) obj;
                if (!helper.database.isOpen()) {
                    TableValidator.fail(21, "connection is closed");
                    throw null;
                }
                return LimbArithmetic.prepare(helper, str);
        }
    }

    @Override
    public final boolean inTransaction2() {
        byte b = this.kind;
        Object obj = this.pointer;
        switch (b) {
            case 0:
                return ((SQLiteDatabase) obj).inTransaction();
            default:
                return ((SqlHelper) obj).database.inTransaction();
        }
    }

    @Override
    public final void close() {
        byte b = this.kind;
        Object obj = this.pointer;
        switch (b) {
            case 0:
                ((SQLiteDatabase) obj).close();
                return;
            default:
                ((SqlHelper) obj).close();
                return;
        }
    }

    public DatabaseConnection(SqlHelper helper) {
        this.kind = (byte) 1;
        this.pointer = helper;
    }
}
