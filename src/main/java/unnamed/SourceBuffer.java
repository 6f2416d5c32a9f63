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
}
