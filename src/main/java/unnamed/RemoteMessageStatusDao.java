package unnamed;

import androidx.room.util.DBUtil;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes remote_messages_status rows and keeps conversations.unseen_message_count in
 * step with them.
 */
public final class RemoteMessageStatusDao implements SharedMarker {
    private final RoomDatabase __db;
    private final InsertionAdapter __insertAdapterOfRemoteMessageStatus;
    private final InsertionAdapter __insertAdapterOfRemoteMessageStatus_1;
    private final DeletionOrUpdateAdapter __deleteAdapterOfRemoteMessageStatus;
    private final DeletionOrUpdateAdapter __updateAdapterOfRemoteMessageStatus;
    private final UpsertionAdapter __upsertAdapterOfRemoteMessageStatus;

    public RemoteMessageStatusDao(final RoomDatabase database) {
        this.__db = database;
        this.__insertAdapterOfRemoteMessageStatus = new RemoteMessageStatusInsertOrReplaceAdapter(0);
        this.__insertAdapterOfRemoteMessageStatus_1 = new RemoteMessageStatusInsertOrIgnoreAdapter(0);
        this.__deleteAdapterOfRemoteMessageStatus = new RemoteMessageStatusDeleteAdapter(0);
        this.__updateAdapterOfRemoteMessageStatus = new RemoteMessageStatusUpdateOrReplaceAdapter(0);
        // Upserts pair a plain insert with an update keyed on message_id.
        this.__upsertAdapterOfRemoteMessageStatus = new UpsertionAdapter(new RemoteMessageStatusInsertAdapter(0),
                new RemoteMessageStatusUpdateAdapter(0));
    }

    // Gives the query classes access to the insert-or-ignore adapter.
    public static final InsertionAdapter getInsertOrIgnoreAdapter(RemoteMessageStatusDao dao) {
        return dao.__insertAdapterOfRemoteMessageStatus_1;
    }

    public final void saveAll(final List list) {
        DBUtil.performBlocking(__db, false, true, new SaveAllQuery(this, list, null));
    }

    public final void replaceStatusForConversation(final String convId, final List statuses) {
        DbCalls.runInTransaction(__db, new ThreeArgAction(this, convId, statuses, (byte) 20));
    }

    public final Object getFirstDeliveredMessageId(final String convId, final CoroutineCallback continuation) {
        // The lowest rowid is the earliest inserted row still DELIVERED; null-free only if one
        // exists.
        final String sql = "SELECT message_id FROM remote_messages_status WHERE conversation_id = ? AND status == 'DELIVERED' ORDER BY rowid ASC LIMIT 1";
        return SuspendDBUtil.performSuspending(__db, true, false, new FirstDeliveredMessageIdQuery(sql, convId, null), continuation);
    }

    public final List getReadStatusBatch() {
        // LEFT JOIN keeps rows with no expiry entry; their expire_at comes back null. At most 500
        // rows, oldest first.
        final String sql = "\n        SELECT rm.*, em.expire_at FROM remote_messages_status rm\n        LEFT JOIN expired_messages em ON rm.message_id = em.message_id\n        WHERE rm.status = 'READ'\n        ORDER BY rm.rowid ASC\n        LIMIT 500\n        ";
        return (List) DBUtil.performBlocking(__db, true, false, new ReadStatusBatchQuery(sql, null));
    }

    public final List getConversationUnreadCounts(List list) {
        // One placeholder is added per id in the list, and results are grouped per conversation.
        String sql = QueryText.withPlaceholders(") AND status = 'DELIVERED' GROUP BY conversation_id",
                new StringBuilder()
                .append("SELECT conversation_id AS conversationId, count(1) AS count FROM remote_messages_status WHERE message_id IN ("),
                list);
        return (List) DBUtil.performBlocking(__db, true, false, new ConversationUnreadCountsQuery(sql, list, null));
    }

    public final int countDeliveredMessages(ArrayList list) {
        StringBuilder sb = StringBuilderStart.of("SELECT count(1) FROM remote_messages_status WHERE message_id IN (");
        // Placeholder count must equal list size or binding will not line up.
        SqlPlaceholders.append(list.size(), sb);
        String sql = sb.append(") AND status = 'DELIVERED'").toString();
        return ((Number) DBUtil.performBlocking(__db, true, false, new CountDeliveredQuery(sql, list, null))).intValue();
    }

    public final int deleteByMessageIds(List list) {
        String sql = QueryText.withPlaceholders(")",
                new StringBuilder().append("DELETE FROM remote_messages_status WHERE message_id IN ("), list);
        return ((Number) DBUtil.performBlocking(__db, false, true, new DeleteByMessageIdsQuery(sql, list, null))).intValue();
    }

    public final void syncUnseenCount(final String convId) {
        // Both placeholders take the same conversation id, giving a full recount.
        DBUtil.performBlocking(__db, false, true,
                new SyncUnseenCountQuery("UPDATE conversations SET unseen_message_count = (SELECT count(1) FROM remote_messages_status WHERE conversation_id = ? AND status == 'DELIVERED') WHERE conversation_id = ?",
                convId, null));
    }

    public final void adjustUnseenMessageCount(int n, String convId) {
        // If unseen_message_count is NULL, adding n yields NULL and COALESCE falls back to a
        // recount. MAX keeps it non-negative: count 3 with n = -5 stores 0.
        DBUtil.performBlocking(__db, false, true,
                new AdjustUnseenCountQuery("UPDATE conversations SET unseen_message_count = MAX(0, COALESCE(unseen_message_count + ?, (SELECT count(1) FROM remote_messages_status WHERE conversation_id = ? AND status = 'DELIVERED'))) WHERE conversation_id = ?",
                n, convId, null));
    }

    public final void deleteByMessageId(final String messageId) {
        DBUtil.performBlocking(__db, false, true,
                new DeleteByMessageIdQuery("DELETE FROM remote_messages_status WHERE message_id = ?", messageId, null));
    }

    public final int markAllReadForConversation(final String conversationId) {
        return ((Number) DbCalls.runInTransaction(__db, new TwoArgAction(this, conversationId, (byte) 19))).intValue();
    }

    public final int markReadBatch(final String conversationId) {
        // Only 500 rows change per call; a return of 500 means more may remain.
        return ((Number) DBUtil.performBlocking(__db, false, true,
                new MarkReadBatchQuery("UPDATE remote_messages_status SET status = 'READ' WHERE message_id IN (SELECT message_id FROM remote_messages_status WHERE conversation_id = ? AND status = 'DELIVERED' LIMIT 500)",
                conversationId, null))).intValue();
    }

    public final void resetUnseenCount(final String convId) {
        DBUtil.performBlocking(__db, false, true,
                new ResetUnseenCountQuery("UPDATE conversations SET unseen_message_count = 0 WHERE conversation_id = ?", convId, null));
    }
}
