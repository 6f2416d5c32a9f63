/*
 * Runs each query and write on the messages table through Room's DBUtil, on a connection it lends
 * for one block. Writes go through the insert or delete adapters, or through a
 * RunArgsStatementBlock that binds its arguments in placeholder order. Reads hand DBUtil a block
 * that prepares the SQL and maps the result: MessageRowsBlock for whole rows, LongValueQueryBlock
 * for one number, TextListQueryBlock for ids. No state is kept between calls apart from the
 * database and the three adapters.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import one.mixin.android.vo.Message;

/**
 * Room's implementation of {@link MessageDao}. Reads pass the flags (true, false) and writes
 * (false, true); blocking calls block the caller, suspending ones take a continuation.
 */
public final class MessageDao_Impl implements MessageDao {
    private final RoomDatabase __db;
    private final EntityInsertAdapter<Message> __insertAdapterOfMessage;
    private final EntityInsertAdapter<Message> __insertOrIgnoreAdapterOfMessage;
    private final DeleteMessageAdapter __deleteAdapterOfMessage;

    @SuppressWarnings("unchecked")
    public MessageDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfMessage = new InsertMessageAdapter();
        this.__insertOrIgnoreAdapterOfMessage = new InsertOrIgnoreMessageAdapter();
        this.__deleteAdapterOfMessage = new DeleteMessageAdapter();
    }

    @Override
    public final void insert(Message message) {
        DBUtil.performBlocking(__db, false, true, connection -> {
            __insertAdapterOfMessage.insert(connection, message);
            return Unit.INSTANCE;
        });
    }

    /** Rows whose id is already stored are skipped. */
    @Override
    public final void insertAll(List<Message> messages) {
        DBUtil.performBlocking(__db, false, true, connection -> {
            __insertOrIgnoreAdapterOfMessage.insert(connection, messages);
            return Unit.INSTANCE;
        });
    }

    /**
     * From Java a suspend method takes the continuation last and returns Object: the message (or
     * null) when it finishes at once, or the coroutine suspension marker.
     */
    @Override
    public final Object findMessageById(String messageId, Continuation<? super Message> continuation) {
        return DBUtil.performSuspending(__db, true, false,
                connection -> new MessageByIdLoader("SELECT * FROM messages WHERE id = ?", messageId).load(connection), continuation);
    }

    @Override
    public final Object findMessages(String conversationId, Continuation<? super List<Message>> continuation) {
        // rowid breaks ties in created_at, so two messages with the same timestamp come back lower
        // rowid first and keep a stable order from one load to the next.
        MessageRowsBlock rows = new MessageRowsBlock("SELECT * FROM messages WHERE conversation_id = ? ORDER BY created_at ASC, rowid ASC", conversationId);
        return DBUtil.performSuspending(__db, true, false, connection -> rows.invoke(connection), continuation);
    }

    @Override
    public final void updateMessageStatus(String status, String messageId) {
        DBUtil.performBlocking(__db, false, true, new RunArgsStatementBlock("UPDATE messages SET status = ? WHERE id = ?", status, messageId));
    }

    @Override
    public final void updateMessageStatusFrom(String status, String messageId, String current) {
        // The extra status = ? makes the write conditional: updateMessageStatusFrom("DELIVERED",
        // id, "SENT") changes a row still at SENT, but a row already at READ matches nothing and
        // stays READ.
        DBUtil.performBlocking(__db, false, true, new RunArgsStatementBlock("UPDATE messages SET status = ? WHERE id = ? AND status = ?", status, messageId, current));
    }

    @Override
    public final void updateMediaStatus(String mediaStatus, String messageId) {
        DBUtil.performBlocking(__db, false, true, new RunArgsStatementBlock("UPDATE messages SET media_status = ? WHERE id = ?", mediaStatus, messageId));
    }

    @Override
    public final void updateMedia(String mediaUrl, long mediaSize, String mediaStatus, String messageId) {
        // The arguments are bound in placeholder order (url, size, status, id), so reordering the
        // SET list means reordering these too.
        DBUtil.performBlocking(__db, false, true,
                new RunArgsStatementBlock("UPDATE messages SET media_url = ?, media_size = ?, media_status = ? WHERE id = ?", mediaUrl, mediaSize, mediaStatus, messageId));
    }

    @Override
    public final void updateContentAndMediaStatus(String content, String mediaStatus, String messageId) {
        DBUtil.performBlocking(__db, false, true, new RunArgsStatementBlock("UPDATE messages SET content = ?, media_status = ? WHERE id = ?", content, mediaStatus, messageId));
    }

    @Override
    public final Object findMessagesByIds(List<String> messageIds, Continuation<? super List<Message>> continuation) {
        // The number of placeholders follows the number of ids, so the SQL text is built on each
        // call between the "IN (" prefix and the ") ORDER BY" suffix, with the same created_at,
        // rowid order as findMessages.
        String sql = SqlPlaceholders.appendIn(") ORDER BY created_at ASC, rowid ASC", new StringBuilder("SELECT * FROM messages WHERE id IN ("), messageIds);
        MessageRowsBlock rows = new MessageRowsBlock(sql, messageIds);
        return DBUtil.performSuspending(__db, true, false, connection -> rows.invoke(connection), continuation);
    }

    @Override
    public final void delete(Message message) {
        DBUtil.performBlocking(__db, false, true, connection -> {
            __deleteAdapterOfMessage.handle(connection, message);
            return Unit.INSTANCE;
        });
    }

    @Override
    public final Object findTranscriptIds(String conversationId, Continuation<? super List<String>> continuation) {
        // The three transcript categories are bound as arguments 2 to 4 after the conversation id,
        // so only ids of those categories in that conversation come back.
        return DBUtil.performSuspending(__db, true, false, new TextListQueryBlock("SELECT id FROM messages WHERE conversation_id = ? AND category IN (?, ?, ?)",
                java.util.Arrays.asList(conversationId, "SIGNAL_TRANSCRIPT", "PLAIN_TRANSCRIPT", "ENCRYPTED_TRANSCRIPT"), null), continuation);
    }

    @Override
    public final Object findLastRowId(String conversationId, Continuation<? super Long> continuation) {
        // SQLite's max over no matching rows still yields one row, holding NULL, and that row is
        // the empty conversation's case.
        return DBUtil.performSuspending(__db, true, false, new LongValueQueryBlock("SELECT max(rowid) FROM messages WHERE conversation_id = ?", conversationId), continuation);
    }

    @Override
    public final Object countMessages(String conversationId, Continuation<? super Long> continuation) {
        // count(1) always yields exactly one row, so an empty conversation gives 0 rather than no
        // row.
        return DBUtil.performSuspending(__db, true, false, new LongValueQueryBlock("SELECT count(1) FROM messages WHERE conversation_id = ?", conversationId), continuation);
    }

    @Override
    public final Object countFilteredMessages(String conversationId, Continuation<? super Long> continuation) {
        // In LIKE the underscore matches any single character, so '%_IMAGE' takes any category
        // ending in IMAGE after at least one character, such as PLAIN_IMAGE or SIGNAL_IMAGE;
        // SQLite's LIKE also ignores ASCII case.
        return DBUtil.performSuspending(__db, true, false, new LongValueQueryBlock("SELECT count(1) FROM messages WHERE conversation_id = ? "
                + "AND (category LIKE '%_IMAGE' OR category LIKE '%_VIDEO')", conversationId), continuation);
    }
}
