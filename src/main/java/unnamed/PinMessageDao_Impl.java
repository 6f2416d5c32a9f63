/*
 * Room data-access object for the pin_messages table, with each query wrapped in a block object
 * run on the shared RoomDatabase. Synchronous calls go through DBUtil.performBlocking, and
 * suspending calls go through performSuspending with the caller's Continuation. Reads pass
 * read-only true and no transaction; writes pass read-only false inside a transaction. Observed
 * queries go through LiveDataConverter so they re-run when pin_messages changes. The entity
 * adapters are created once in the constructor, and only the insert-or-replace adapter is exposed,
 * through insertAdapterOf.
 */
package unnamed;

import androidx.room.util.DBUtil;

import androidx.room.RoomDatabase;

import androidx.room.EntityUpsertAdapter;

import java.util.Collection;
import androidx.lifecycle.LiveData;
import androidx.room.util.StringUtil;
import kotlin.coroutines.Continuation;
import java.util.List;

public final class PinMessageDao_Impl implements PinMessageDao {
    private final LiveDataConverter __liveDataDaoReturnTypeConverter;
    private final RoomDatabase __db;
    /**
     * Conflicting rows are replaced by this adapter.
     */
    private final EntityInsertionAdapter __insertAdapterOfPinMessage;
    /**
     * Conflicting rows are left in place by this adapter, and the new row is skipped.
     */
    private final EntityInsertionAdapter __insertAdapterOfPinMessage_1;
    private final EntityDeletionOrUpdateAdapter __deleteAdapterOfPinMessage;
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfPinMessage;
    /**
     * Combines a plain INSERT with an UPDATE keyed by message_id; Room runs the update when the
     * insert hits a unique-key conflict.
     */
    private final EntityUpsertAdapter __upsertAdapterOfPinMessage;

    public PinMessageDao_Impl(RoomDatabase __db) {
        this.__liveDataDaoReturnTypeConverter = new LiveDataConverter();
        this.__db = __db;
        this.__insertAdapterOfPinMessage = new PinMessageInsertOrReplaceAdapter(0);
        this.__insertAdapterOfPinMessage_1 = new PinMessageInsertOrIgnoreAdapter(0);
        this.__deleteAdapterOfPinMessage = new PinMessageDeleteAdapter(0);
        this.__updateAdapterOfPinMessage = new PinMessageUpdateOrReplaceAdapter(0);
        this.__upsertAdapterOfPinMessage = new EntityUpsertAdapter(new PinMessageInsertAdapter(0), new PinMessageUpdateAdapter(0));
    }

    /**
     * Static accessors give code outside the class the database and the insert-or-replace adapter.
     */
    public static final RoomDatabase databaseOf(PinMessageDao_Impl dao) {
        return dao.__db;
    }

    public static final EntityInsertionAdapter insertAdapterOf(PinMessageDao_Impl dao) {
        return dao.__insertAdapterOfPinMessage;
    }

    public final long countPinMessages() {
        return ((Number) DBUtil.performBlocking(__db, true, false, new LongValueQueryBlock("SELECT count(1) FROM pin_messages"))).longValue();
    }

    public final long countPinMessagesAfter(long rowId) {
        return ((Number) DBUtil.performBlocking(__db, true, false, new LongValueQueryBlock("SELECT count(1) FROM pin_messages WHERE rowid > ?", rowId)))
                .longValue();
    }

    /**
     * The placeholder count follows the collection size; with 3 ids the text ends "conversation_id
     * IN (?,?,?)", and rowId is bound before the ids.
     */
    public final long countPinMessagesAfterInConversations(long rowId, Collection conversationIds) {
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT count(1) FROM pin_messages WHERE rowid > ? AND conversation_id IN (");
        StringUtil.appendPlaceholders(builder, conversationIds.size());
        String sql = builder.append(")").toString();
        return ((Number) DBUtil.performBlocking(__db, true, false, new LongValueQueryBlock(sql, rowId, conversationIds))).longValue();
    }

    public final long countPinMessagesInConversations(Collection conversationIds) {
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT count(1) FROM pin_messages WHERE conversation_id IN (");
        StringUtil.appendPlaceholders(builder, conversationIds.size());
        String sql = builder.append(")").toString();
        return ((Number) DBUtil.performBlocking(__db, true, false, new LongValueQueryBlock(sql, conversationIds))).longValue();
    }

    public final Object countConversationPinMessages(String conversationId, Continuation continuation) {
        // Inner join means only pins whose message row still exists are counted.
        return DBUtil.performSuspending(__db, true, false,
                new LongValueQueryBlock("SELECT count(1) FROM pin_messages pm INNER JOIN messages m ON m.id = pm.message_id WHERE pm.conversation_id = ?",
                conversationId), continuation);
    }

    public final void deleteByIds(List messageIds) {
        // The IN list for messageIds and the closing bracket are appended by
        // SqlPlaceholders.appendIn, and the delete runs as a write in a transaction.
        String sql = SqlPlaceholders.appendIn(")", new StringBuilder().append("DELETE FROM pin_messages WHERE message_id IN ("), messageIds);
        DBUtil.performBlocking(__db, false, true, new RunArgsStatementBlock(sql, messageIds));
    }

    public final void deleteByMessageId(String messageId) {
        DBUtil.performBlocking(__db, false, true, new RunArgsStatementBlock("DELETE FROM pin_messages WHERE message_id = ?", messageId));
    }

    public final Object findPinMessage(String messageId, Continuation continuation) {
        // Runs the row query on the connection and keeps only the first row through
        // PinMessageRowsBlock.first.
        return DBUtil.performSuspending(__db, true, false, (androidx.sqlite.SQLiteConnection connection) -> PinMessageRowsBlock.first(new PinMessageRowsBlock("SELECT * FROM pin_messages WHERE message_id = ?", messageId).invoke(connection)), continuation);
    }

    public final Object countPinMessagesBefore(String conversationId, String messageId, Continuation continuation) {
        // conversationId is bound twice, as the first and third parameters: once for the subquery
        // that finds the reference message's created_at, and once for the outer pin filter.
        return DBUtil.performSuspending(__db, true, false,
                new LongValueQueryBlock("SELECT count(1) FROM pin_messages pm INNER JOIN messages m ON m.id = pm.message_id WHERE m.created_at < (SELECT created_at FROM messages WHERE conversation_id = ? AND id = ?) AND pm.conversation_id = ?",
                conversationId, messageId, conversationId), continuation);
    }

    public final LiveData observeLastPinMessageId(String conversationId) {
        // Naming the table lets the LiveData re-run the query whenever pin_messages changes.
        String[] tableNames = {"pin_messages"};
        // Newest pin by created_at wins, so the value is the latest pinned message id for the
        // conversation, if any.
        StringQueryCallable query = new StringQueryCallable(
                "\n        SELECT pm.message_id FROM pin_messages pm\n        WHERE pm.conversation_id = ?\n        ORDER BY pm.created_at DESC\n        LIMIT 1\n        ",
                conversationId);
        return LiveDataConverter.createLiveData(__db, tableNames, query);
    }

    public final Long findRowIdFrom(String createdAt) {
        return (Long) DBUtil.performBlocking(__db, true, false,
                new LongValueQueryBlock("SELECT rowid FROM pin_messages WHERE created_at >= ? LIMIT 1", createdAt));
    }

    public final Object findPinMessageItem(String conversationId, String messageId, Continuation continuation) {
        // Placeholders are bound as messageId and then conversationId, the reverse of the
        // parameter order. The LEFT JOIN keeps messages that have no mention row.
        return DBUtil.performSuspending(__db, true, false,
                new PinMessageItemQuery("\n        SELECT u.user_id, m.id, m.content, m.category, mm.mentions, u.full_name FROM pin_messages pm\n        INNER JOIN messages m ON m.id = pm.message_id\n        INNER JOIN users u ON m.user_id = u.user_id\n        LEFT JOIN message_mentions mm ON m.id = mm.message_id\n        WHERE pm.message_id = ? AND pm.conversation_id = ?\n    ",
                messageId, conversationId), continuation);
    }

    public final List getPinMessagesAfter(long rowId) {
        // Pages through pins by rowid with a page size of 100 bound to LIMIT. Start with rowId 0;
        // the next call passes the last rowid returned to get the following page.
        return (List) DBUtil.performBlocking(__db, true, false,
                new PinMessageRowsBlock("SELECT pm.* FROM pin_messages pm WHERE pm.rowid > ? ORDER BY pm.rowid ASC LIMIT ?", rowId, 100));
    }

    public final List getPinMessagesAfterInConversations(long rowId, Collection conversationIds) {
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT pm.* FROM pin_messages pm WHERE pm.rowid > ? AND conversation_id IN (");
        int size = conversationIds.size();
        StringUtil.appendPlaceholders(builder, size);
        // LIMIT's placeholder comes after the IN list, so the bind order is rowId, then the ids,
        // then 100.
        String sql = builder.append(") ORDER BY pm.rowid ASC LIMIT ").append("?").toString();
        return (List) DBUtil.performBlocking(__db, true, false, new PinMessageRowsBlock(sql, rowId, conversationIds, 100));
    }

    public final Object getPinMessageContents(String conversationId, Continuation continuation) {
        // Column aliases name the fields the contents query reads from each row.
        return DBUtil.performSuspending(__db, true, false,
                new PinMessageContentsQuery("\n        SELECT m.id AS messageId, m.category AS type, m.content AS content FROM pin_messages pm\n        INNER JOIN messages m ON m.id = pm.message_id\n        WHERE pm.conversation_id = ?\n        ",
                conversationId), continuation);
    }

    public final Long findRowIdByMessageId(String messageId) {
        return (Long) DBUtil.performBlocking(__db, true, false, new LongValueQueryBlock("SELECT rowid FROM pin_messages WHERE message_id = ?", messageId));
    }

    @Override
    public final void insert(PinMessageEntity[] entities) {
        PinMessageEntity[] pinMessages = (PinMessageEntity[]) entities;
        // Insertion is done by InsertPinMessagesTask, which gets this DAO, and runs as a write
        // inside a transaction.
        DBUtil.performBlocking(__db, false, true, new InsertPinMessagesTask(this, pinMessages, null));
    }
}
