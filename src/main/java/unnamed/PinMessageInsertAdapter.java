/*
 * Plain INSERT for one pin_messages row, binding message_id, conversation_id and created_at in
 * that order. With no conflict clause, a duplicate key makes the statement fail. The DAO's upsert
 * adapter relies on that failure to switch to its update path.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;

public final class PinMessageInsertAdapter extends EntityInsertionAdapter {
    public PinMessageInsertAdapter() {
    }

    public PinMessageInsertAdapter(int i) {
    }

    @Override
    public final String createQuery() {
        return "INSERT INTO `pin_messages` (`message_id`,`conversation_id`,`created_at`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(SQLiteStatement sqliteStatement, Object obj) {
        PinMessageEntity pinMessageEntity = (PinMessageEntity) obj;
        sqliteStatement.bindText(1, pinMessageEntity.getMessageId());
        sqliteStatement.bindText(2, pinMessageEntity.getConversationId());
        sqliteStatement.bindText(3, pinMessageEntity.getCreatedAt());
    }
}
