/*
 * INSERT OR IGNORE for a pin_messages row, binding message_id, conversation_id and created_at at
 * positions 1 to 3. When a row with the same key already exists, that row is kept and the new one
 * is silently skipped.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;

public final class PinMessageInsertOrIgnoreAdapter extends EntityInsertionAdapter {
    public PinMessageInsertOrIgnoreAdapter() {
    }

    public PinMessageInsertOrIgnoreAdapter(int i) {
    }

    @Override
    public final String createQuery() {
        return "INSERT OR IGNORE INTO `pin_messages` (`message_id`,`conversation_id`,`created_at`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(SQLiteStatement sqliteStatement, Object obj) {
        PinMessageEntity pinMessageEntity = (PinMessageEntity) obj;
        sqliteStatement.bindText(1, pinMessageEntity.getMessageId());
        sqliteStatement.bindText(2, pinMessageEntity.getConversationId());
        sqliteStatement.bindText(3, pinMessageEntity.getCreatedAt());
    }
}
