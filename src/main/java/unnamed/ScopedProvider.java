package unnamed;

/**
 * The offsets DAO: reads the stored message-status offset and inserts offset rows (replacing a row
 * with the same key).
 */
public interface ScopedProvider extends Listener {
    String queryMessagesStatusTimestamp();

    void insert(Object[] entities);
}
