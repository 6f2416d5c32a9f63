/*
 * Deletes the resend_session_messages row matching an entity's message_id, user_id and session_id.
 * bind fills the three placeholders in the order the WHERE clause names them. The int constructor
 * ignores its argument.
 */
package unnamed;

public final class ResendSessionMessageDeleteAdapter extends androidx.room.EntityDeleteOrUpdateAdapter {

    public ResendSessionMessageDeleteAdapter() {}

    public ResendSessionMessageDeleteAdapter(int marker) {}

    @Override
    public final void bind(androidx.sqlite.SQLiteStatement statement, Object value) {
        ResendSessionMessage entity = (ResendSessionMessage)value;
        // Calling getClass() throws NullPointerException for a null statement or entity before
        // anything is bound.
        statement.getClass();
        entity.getClass();
        statement.bindText(1, entity.getMessageId());
        statement.bindText(2, entity.getUserId());
        statement.bindText(3, entity.getSessionId());
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `resend_session_messages` WHERE `message_id` = ?"
                + " AND `user_id` = ? AND `session_id` = ?";
    }

}
