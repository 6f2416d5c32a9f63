/*
 * Room adapter for a plain INSERT of one RemoteMessageStatus, binding message id, conversation id
 * and status to placeholders 1 to 3. A unique-key clash fails with a constraint error.
 */
package unnamed;

public final class RemoteMessageStatusInsertAdapter extends androidx.room.EntityInsertAdapter {
    public RemoteMessageStatusInsertAdapter() {}

    public RemoteMessageStatusInsertAdapter(int ignored) {}

    @Override
    public final String createQuery() {
        return "INSERT INTO `remote_messages_status` (`message_id`,`conversation_id`,`status`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.SQLiteStatement statement, Object obj) {
        RemoteMessageStatus status = (RemoteMessageStatus) obj;
        statement.bindText(1, status.getMessageId());
        statement.bindText(2, status.getConversationId());
        statement.bindText(3, status.getStatus());
    }
}
