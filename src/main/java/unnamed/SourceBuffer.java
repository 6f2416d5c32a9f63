package unnamed;

/**
 * Each instance pairs the database with its own new inserter.
 */
public final class SourceBuffer implements Listener {
    public final androidx.room.RoomDatabase database;
    public final MessageEntityInserter buffer;

    public SourceBuffer(androidx.room.RoomDatabase database) {
        this.database = database;
        this.buffer = new MessageEntityInserter((byte) 0);
    }

    /** Inserts the text into `messages_fts`; returns its docid (the meta row's doc_id). */
    public long insert(FtsMessageRow row) {
        return androidx.room.util.DBUtil.performBlocking(database, false, true, connection -> buffer.insertAndReturnId(connection, row));
    }
}
