/*
 * Room delete adapter for remote_messages_status. bind puts the RemoteMessageStatus's message id
 * in the one placeholder, so only that id picks the row. Both constructors build the same adapter.
 */
package unnamed;

public final class RemoteMessageStatusDeleteAdapter extends androidx.room.EntityDeleteOrUpdateAdapter {
    public RemoteMessageStatusDeleteAdapter() {}

    public RemoteMessageStatusDeleteAdapter(int ignored) {}

    @Override
    public final String createQuery() {
        return "DELETE FROM `remote_messages_status` WHERE `message_id` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.SQLiteStatement statement, Object obj) {
        RemoteMessageStatus status = (RemoteMessageStatus) obj;
        statement.bindText(1, status.getMessageId());
    }
}
