/*
 * UPDATE of a pin_messages row keyed by message_id, serving as the update half of the DAO's
 * upsert. The message id is bound twice: at position 1 as the new value and at position 4 as the
 * WHERE key. So an update rewrites conversation_id and created_at but leaves the message id
 * unchanged.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;

public final class PinMessageUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public PinMessageUpdateAdapter() {
    }

    public PinMessageUpdateAdapter(int i) {
    }

    @Override
    public final String createQuery() {
        return "UPDATE `pin_messages` SET `message_id` = ?,`conversation_id` = ?,`created_at` = ? WHERE `message_id` = ?";
    }

    @Override
    public final void bind(SQLiteStatement sqliteStatement, Object obj) {
        PinMessageEntity pinMessageEntity = (PinMessageEntity) obj;
        sqliteStatement.bindText(1, pinMessageEntity.getMessageId());
        sqliteStatement.bindText(2, pinMessageEntity.getConversationId());
        sqliteStatement.bindText(3, pinMessageEntity.getCreatedAt());
        sqliteStatement.bindText(4, pinMessageEntity.getMessageId());
    }
}
