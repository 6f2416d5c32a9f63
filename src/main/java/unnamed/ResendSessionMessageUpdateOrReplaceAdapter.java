/*
 * Updates the row found by an entity's message_id, user_id and session_id and sets all five
 * columns. OR REPLACE means a conflict caused by the new values deletes the conflicting row
 * instead of failing. Placeholders 1 to 5 take the new values and 6 to 8 repeat the three ids for
 * the WHERE clause.
 */
package unnamed;

public final class ResendSessionMessageUpdateOrReplaceAdapter extends androidx.room.EntityDeleteOrUpdateAdapter {

    public ResendSessionMessageUpdateOrReplaceAdapter() {}

    public ResendSessionMessageUpdateOrReplaceAdapter(int marker) {}

    @Override
    public final String createQuery() {
        return "UPDATE OR REPLACE `resend_session_messages` SET `message_id` = ?,`user_id` = ?,`session_id` = ?,`status` = ?,`created_at` = ? WHERE `message_id` = ? AND `user_id` = ? AND `session_id` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.SQLiteStatement statement, Object value) {
        ResendSessionMessage entity = (ResendSessionMessage)value;
        statement.getClass();
        entity.getClass();
        statement.bindText(1, entity.getMessageId());
        statement.bindText(2, entity.getUserId());
        statement.bindText(3, entity.getSessionId());
        statement.bindLong(4, entity.getStatus());
        statement.bindText(5, entity.getCreatedAt());
        // The key comes from the same entity, so the row is found by its current ids and those ids
        // are written back unchanged.
        statement.bindText(6, entity.getMessageId());
        statement.bindText(7, entity.getUserId());
        statement.bindText(8, entity.getSessionId());
    }

}
