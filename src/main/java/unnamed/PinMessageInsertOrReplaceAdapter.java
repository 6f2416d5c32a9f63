/*
 * INSERT OR REPLACE for a pin_messages row, binding message_id, conversation_id and created_at at
 * positions 1 to 3. A row whose key conflicts is deleted and replaced, so the newest data for a
 * message id wins.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;

public final class PinMessageInsertOrReplaceAdapter extends EntityInsertionAdapter {
    public PinMessageInsertOrReplaceAdapter() {
    }

    public PinMessageInsertOrReplaceAdapter(int i) {
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `pin_messages` (`message_id`,`conversation_id`,`created_at`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(SQLiteStatement sqliteStatement, Object obj) {
        PinMessageEntity pinMessageEntity = (PinMessageEntity) obj;
        sqliteStatement.bindText(1, pinMessageEntity.getMessageId());
        sqliteStatement.bindText(2, pinMessageEntity.getConversationId());
        sqliteStatement.bindText(3, pinMessageEntity.getCreatedAt());
    }
}
