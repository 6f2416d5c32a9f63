/*
 * Update half of the DAO's upsert, which runs after the plain insert meets an existing key and
 * rewrites that row from the entity. It has no conflict clause, unlike the update-or-replace
 * adapter, so a constraint violation makes it fail. The int constructor ignores its argument.
 */
package unnamed;

public final class ResendSessionMessageUpsertUpdateAdapter extends androidx.room.EntityDeleteOrUpdateAdapter {

    public ResendSessionMessageUpsertUpdateAdapter() {}

    public ResendSessionMessageUpsertUpdateAdapter(int marker) {}

    @Override
    public final String createQuery() {
        return "UPDATE `resend_session_messages` SET `message_id` = ?,`user_id` = ?,`session_id` = ?,`status` = ?,`created_at` = ?"
                + " WHERE `message_id` = ? AND `user_id` = ? AND `session_id` = ?";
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
        // Placeholders 6 to 8 repeat the ids bound at 1 to 3, so the key columns are set to the
        // values they already hold.
        statement.bindText(6, entity.getMessageId());
        statement.bindText(7, entity.getUserId());
        statement.bindText(8, entity.getSessionId());
    }

}
