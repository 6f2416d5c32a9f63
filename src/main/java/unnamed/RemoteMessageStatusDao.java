/*
 * Reads and writes remote_messages_status rows and keeps conversations.unseen_message_count in
 * line with their DELIVERED rows. Each method hands its SQL to Room's DBUtil: reads run read-only
 * and writes run in a transaction. So a method's several statements, as in
 * replaceStatusForConversation or the loop in markAllReadForConversation, commit together or not
 * at all. The inserts here use the insert-or-ignore adapter, so a row that clashes with a stored
 * one on a unique key is skipped.
 */
package unnamed;

import androidx.room.util.DBUtil;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.EntityUpsertAdapter;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;

public final class RemoteMessageStatusDao implements SharedMarker {
    private final RoomDatabase __db;
    private final EntityInsertAdapter __insertAdapterOfRemoteMessageStatus;
    /**
     * INSERT OR IGNORE adapter, the only insert adapter that saveAll and
     * replaceStatusForConversation use.
     */
    private final EntityInsertAdapter __insertAdapterOfRemoteMessageStatus_1;
    private final EntityDeleteOrUpdateAdapter __deleteAdapterOfRemoteMessageStatus;
    private final EntityDeleteOrUpdateAdapter __updateAdapterOfRemoteMessageStatus;
    /**
     * Tries the plain insert and falls back to the plain update when the insert hits a unique-key
     * clash.
     */
    private final EntityUpsertAdapter __upsertAdapterOfRemoteMessageStatus;

    public RemoteMessageStatusDao(final RoomDatabase database) {
        this.__db = database;
        this.__insertAdapterOfRemoteMessageStatus = new RemoteMessageStatusInsertOrReplaceAdapter(0);
        this.__insertAdapterOfRemoteMessageStatus_1 = new RemoteMessageStatusInsertOrIgnoreAdapter(0);
        this.__deleteAdapterOfRemoteMessageStatus = new RemoteMessageStatusDeleteAdapter(0);
        this.__updateAdapterOfRemoteMessageStatus = new RemoteMessageStatusUpdateOrReplaceAdapter(0);
        this.__upsertAdapterOfRemoteMessageStatus = new EntityUpsertAdapter(new RemoteMessageStatusInsertAdapter(0),
                new RemoteMessageStatusUpdateAdapter(0));
    }

    // Gives the query classes access to the insert-or-ignore adapter.
    public static final EntityInsertAdapter getInsertOrIgnoreAdapter(RemoteMessageStatusDao dao) {
        return dao.__insertAdapterOfRemoteMessageStatus_1;
    }

    public final void saveAll(final List list) {
        DBUtil.performBlocking(__db, false, true, connection -> {
            this.__insertAdapterOfRemoteMessageStatus_1.insert(connection, list);
            return Unit.INSTANCE;
        });
    }

    public final void replaceStatusForConversation(final String convId, final List statuses) {
        // The statuses are stored (a stored one is kept) and the conversation's unseen count recounted,
        // in one transaction.
        DBUtil.performBlocking(__db, false, true, connection -> {
            this.__insertAdapterOfRemoteMessageStatus_1.insert(connection, statuses);
            // The id binds twice, once for the count subquery and once for the WHERE. Running this
            // after the insert lets the count include the rows just stored.
            new RunArgsStatementBlock(SYNC_UNSEEN_SQL, convId, convId).invoke(connection);
            return Unit.INSTANCE;
        });
    }

    public final Object getFirstDeliveredMessageId(final String convId, final Continuation continuation) {
        // Picks the DELIVERED row with the lowest rowid, and the result arrives through the
        // continuation.
        final String sql = "SELECT message_id FROM remote_messages_status WHERE conversation_id = ? AND status == 'DELIVERED' ORDER BY rowid ASC LIMIT 1";
        return DBUtil.performSuspending(__db, true, false, new StringQueryCallable(sql, convId), continuation);
    }

    public final List getReadStatusBatch() {
        // The LEFT JOIN keeps READ rows that have no expired_messages match, with expire_at NULL.
        // It returns at most 500 rows, lowest rowid first.
        final String sql = "\n        SELECT rm.*, em.expire_at FROM remote_messages_status rm\n        LEFT JOIN expired_messages em ON rm.message_id = em.message_id\n        WHERE rm.status = 'READ'\n        ORDER BY rm.rowid ASC\n        LIMIT 500\n        ";
        return (List) DBUtil.performBlocking(__db, true, false, new MappedRowsBlock<>(sql, RemoteMessageStatusDao::readStatusRow));
    }

    public final List getConversationUnreadCounts(List list) {
        // The ids fill the IN (...) list and are bound as arguments. Example: ids a, b and c,
        // where a and b are DELIVERED in conversation X and c is READ, give one row (X, 2).
        // Conversations with no DELIVERED match get no row.
        String sql = SqlPlaceholders.appendIn(") AND status = 'DELIVERED' GROUP BY conversation_id",
                new StringBuilder()
                .append("SELECT conversation_id AS conversationId, count(1) AS count FROM remote_messages_status WHERE message_id IN ("),
                list);
        return (List) DBUtil.performBlocking(__db, true, false, new MappedRowsBlock<>(sql, s -> new ConversationUnreadCount(s.getText(0), (int) s.getLong(1)), list));
    }

    public final int countDeliveredMessages(ArrayList list) {
        String sql = SqlPlaceholders.appendIn(") AND status = 'DELIVERED'", new StringBuilder("SELECT count(1) FROM remote_messages_status WHERE message_id IN ("), list);
        // count(1) arrives as a long and is narrowed to int.
        return ((Number) DBUtil.performBlocking(__db, true, false, new LongValueQueryBlock(sql, list))).intValue();
    }

    public final int deleteByMessageIds(List list) {
        String sql = SqlPlaceholders.appendIn(")",
                new StringBuilder().append("DELETE FROM remote_messages_status WHERE message_id IN ("), list);
        return DBUtil.performBlocking(__db, false, true, connection -> {
            new RunArgsStatementBlock(sql, list).invoke(connection);
            // Read on the same connection right after the DELETE, inside its transaction.
            return SQLiteConnectionUtil.getTotalChangedRows(connection);
        });
    }

    public final void syncUnseenCount(final String convId) {
        DBUtil.performBlocking(__db, false, true,
                new RunArgsStatementBlock(SYNC_UNSEEN_SQL, convId, convId));
    }

    public final void adjustUnseenMessageCount(int n, String convId) {
        // Adds n to the stored count, floored at 0 by MAX, so a count of 3 with n = -5 becomes 0.
        // A NULL stored count makes the sum NULL, so COALESCE puts in a fresh count of DELIVERED
        // rows without n. Binds n first, then the id for the subquery, then the id for the WHERE.
        DBUtil.performBlocking(__db, false, true,
                new RunArgsStatementBlock("UPDATE conversations SET unseen_message_count = MAX(0, COALESCE(unseen_message_count + ?, (SELECT count(1) FROM remote_messages_status WHERE conversation_id = ? AND status = 'DELIVERED'))) WHERE conversation_id = ?",
                n, convId, convId));
    }

    public final void deleteByMessageId(final String messageId) {
        DBUtil.performBlocking(__db, false, true,
                new RunArgsStatementBlock("DELETE FROM remote_messages_status WHERE message_id = ?", messageId));
    }

    public final int markAllReadForConversation(final String conversationId) {
        // Marks the conversation's DELIVERED rows READ 500 at a time, then clears its unseen count;
        // answers how many rows changed.
        return DBUtil.performBlocking(__db, false, true, connection -> {
            int total = 0;
            int changed;
            do {
                // A pass changes at most 500 rows, so fewer than 500 means none are left. For
                // example, 1200 DELIVERED rows take passes of 500, 500 and 200, for a total of
                // 1200, while exactly 1000 needs a third pass that changes 0.
                new RunArgsStatementBlock(MARK_READ_BATCH_SQL, conversationId).invoke(connection);
                changed = SQLiteConnectionUtil.getTotalChangedRows(connection);
                total += changed;
            } while (changed >= 500);
            new RunArgsStatementBlock("UPDATE conversations SET unseen_message_count = 0 WHERE conversation_id = ?", conversationId).invoke(connection);
            return total;
        });
    }

    public final int markReadBatch(final String conversationId) {
        return DBUtil.performBlocking(__db, false, true, connection -> {
            new RunArgsStatementBlock(MARK_READ_BATCH_SQL, conversationId).invoke(connection);
            // Runs one pass only and leaves the unseen count untouched. A result under 500 means
            // the conversation had no DELIVERED rows left.
            return SQLiteConnectionUtil.getTotalChangedRows(connection);
        });
    }

    public final void resetUnseenCount(final String convId) {
        DBUtil.performBlocking(__db, false, true,
                new RunArgsStatementBlock("UPDATE conversations SET unseen_message_count = 0 WHERE conversation_id = ?", convId));
    }

    /**
     * Sets the count to the conversation's number of DELIVERED rows, binding the id twice.
     */
    private static final String SYNC_UNSEEN_SQL = "UPDATE conversations SET unseen_message_count = (SELECT count(1) FROM remote_messages_status WHERE conversation_id = ? AND status == 'DELIVERED') WHERE conversation_id = ?";

    /**
     * The LIMIT 500 subquery caps how many rows one run changes.
     */
    private static final String MARK_READ_BATCH_SQL = "UPDATE remote_messages_status SET status = 'READ' WHERE message_id IN (SELECT message_id FROM remote_messages_status WHERE conversation_id = ? AND status = 'DELIVERED' LIMIT 500)";

    /** An `rm.*, em.expire_at` row. */
    private static RemoteMessageStatusExpiry readStatusRow(SQLiteStatement s) {
        // Columns are found by name, throwing if one is missing. A NULL expire_at becomes null,
        // not 0.
        int expireAt = SQLiteStatementUtil.getColumnIndexOrThrow(s, "expire_at");
        return new RemoteMessageStatusExpiry(s.getText(SQLiteStatementUtil.getColumnIndexOrThrow(s, "message_id")),
                s.getText(SQLiteStatementUtil.getColumnIndexOrThrow(s, "conversation_id")),
                s.getText(SQLiteStatementUtil.getColumnIndexOrThrow(s, "status")),
                s.isNull(expireAt) ? null : s.getLong(expireAt));
    }
}
