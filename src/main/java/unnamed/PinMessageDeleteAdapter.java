/*
 * Builds the statement that deletes a pin_messages row by message_id, binding the entity's message
 * id as its only parameter. Both constructors do nothing, and the int argument is ignored.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;

public final class PinMessageDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public PinMessageDeleteAdapter() {
    }

    public PinMessageDeleteAdapter(int i) {
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `pin_messages` WHERE `message_id` = ?";
    }

    @Override
    public final void bind(SQLiteStatement sqliteStatement, Object obj) {
        PinMessageEntity pinMessageEntity = (PinMessageEntity) obj;
        sqliteStatement.bindText(1, pinMessageEntity.getMessageId());
    }
}
