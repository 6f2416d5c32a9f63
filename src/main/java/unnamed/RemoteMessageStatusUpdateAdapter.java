/*
 * Room adapter that updates the remote_messages_status row whose message_id equals the object's.
 * Placeholder 4 gets the message id again as the WHERE key, so the id stays while conversation id
 * and status are overwritten. If no row matches, nothing changes.
 */
package unnamed;

public final class RemoteMessageStatusUpdateAdapter extends androidx.room.EntityDeleteOrUpdateAdapter {
    public RemoteMessageStatusUpdateAdapter() {}

    public RemoteMessageStatusUpdateAdapter(int ignored) {}

    @Override
    public final String createQuery() {
        return "UPDATE `remote_messages_status` SET `message_id` = ?,`conversation_id` = ?,`status` = ? WHERE `message_id` = ?";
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
