/*
 * UPDATE OR REPLACE of a pin_messages row keyed by message_id. The message id is bound at position
 * 1 as the new value and at position 4 as the WHERE key, so it never changes. If the new values
 * clash with another row's unique key, SQLite deletes that other row instead of failing.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;

public final class PinMessageUpdateOrReplaceAdapter extends EntityDeletionOrUpdateAdapter {
    public PinMessageUpdateOrReplaceAdapter() {
    }

    public PinMessageUpdateOrReplaceAdapter(int i) {
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR REPLACE `pin_messages` SET `message_id` = ?,`conversation_id` = ?,`created_at` = ? WHERE `message_id` = ?";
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
