/*
 * Room adapter that updates the row matched by message_id, which placeholder 4 repeats as the
 * WHERE key. With OR REPLACE, if the new values clash on a unique key with another row, SQLite
 * deletes that row and finishes the update.
 */
package unnamed;

public final class RemoteMessageStatusUpdateOrReplaceAdapter extends androidx.room.EntityDeleteOrUpdateAdapter {
    public RemoteMessageStatusUpdateOrReplaceAdapter() {}

    public RemoteMessageStatusUpdateOrReplaceAdapter(int ignored) {}

    @Override
    public final String createQuery() {
        return "UPDATE OR REPLACE `remote_messages_status` SET `message_id` = ?,`conversation_id` = ?,`status` = ? WHERE `message_id` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.SQLiteStatement statement, Object obj) {
        RemoteMessageStatus status = (RemoteMessageStatus) obj;
        statement.bindText(1, status.getMessageId());
        statement.bindText(2, status.getConversationId());
        statement.bindText(3, status.getStatus());
        statement.bindText(4, status.getMessageId());
    }
}
