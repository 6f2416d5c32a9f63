/*
 * Room data access for resend_session_messages rows. The constructor builds one adapter per write
 * mode. The upsert adapter pairs a plain insert with an update keyed on message_id, user_id and
 * session_id. findMessage runs a blocking query for one row by those three ids. insert runs a
 * blocking write through InsertMessagesTask.
 */
package unnamed;

public final class ResendSessionMessageDaoImpl implements ResendSessionMessageDao {

    private final androidx.room.RoomDatabase db;
    private final androidx.room.EntityInsertAdapter insertAdapter;
    private final androidx.room.EntityInsertAdapter insertOrIgnoreAdapter;
    private final androidx.room.EntityDeleteOrUpdateAdapter deleteAdapter;
    private final androidx.room.EntityDeleteOrUpdateAdapter updateAdapter;
    private final androidx.room.EntityUpsertAdapter upsertAdapter;

    public ResendSessionMessageDaoImpl(androidx.room.RoomDatabase db) {
        this.db = db;
        insertAdapter = new ResendSessionMessageInsertOrReplaceAdapter(0);
        insertOrIgnoreAdapter = new ResendSessionMessageInsertOrIgnoreAdapter(0);
        deleteAdapter = new ResendSessionMessageDeleteAdapter(0);
        updateAdapter = new ResendSessionMessageUpdateOrReplaceAdapter(0);
        upsertAdapter = new androidx.room.EntityUpsertAdapter(new ResendSessionMessageInsertAdapter(0), new ResendSessionMessageUpsertUpdateAdapter(0));
    }

    // Gives the insert task access to the insert-or-replace adapter.
    public static final androidx.room.EntityInsertAdapter getInsertAdapter(ResendSessionMessageDaoImpl dao) {
        return dao.insertAdapter;
    }

    public final ResendSessionMessage findMessage(String userId, String sessionId, String messageId) {
        // Checks.checkNotNull gets all three ids before any database work starts.
        Checks.checkNotNull(userId, sessionId, messageId);
        // true and false mark the read as read-only and outside a transaction. The three ids fill
        // the placeholders in order.
        return (ResendSessionMessage) androidx.room.util.DBUtil.performBlocking(db, true, false, new MessageSessionLoader("SELECT * FROM resend_session_messages WHERE user_id = ? AND session_id = ? AND message_id = ?", userId, sessionId, messageId, null));
    }

    @Override
    public final void insert(Object[] messages) {
        // The cast needs a real ResendSessionMessage[]. A plain Object[] holding messages throws
        // ClassCastException.
        ResendSessionMessage[] entities = (ResendSessionMessage[]) messages;
        // false and true mark this as a write inside one transaction, so the rows of the array are
        // committed together.
        androidx.room.util.DBUtil.performBlocking(db, false, true, new InsertMessagesTask(this, entities, null));
    }
}
