/*
 * An AutoCloseable prepared SQLite statement that binds values by index, reads columns by index,
 * and offers step, reset and clearBindings, so it works with try-with-resources.
 */
package unnamed;

public interface SqliteStatement extends AutoCloseable {
    /**
     * Reads column 0 as a long and narrows it to int, keeping only the low 32 bits, so 4294967297
     * becomes 1.
     */
    default int getInt() {
        return (int) getLong(0);
    }

    default boolean getBoolean() {
        // Any nonzero value in column 0 counts as true.
        return getLong(0) != 0;
    }

    boolean step();

    int getColumnType(int i);

    void bindDouble(int i, double d);

    byte[] getBlob(int i);

    int getColumnCount();

    String getColumnName(int i);

    double getDouble(int i);

    long getLong(int i);

    void bindLong(int i, long j);

    boolean isNull(int i);

    void bindBlob(int i, byte[] bArr);
    void bindNull(int i);

    void clearBindings();

    void reset();

    String getText(int i);

    void bindText(int i, String str);
}
