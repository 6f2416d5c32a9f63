/*
 * Room adapter that inserts one RemoteMessageStatus with INSERT OR IGNORE, binding message id,
 * conversation id and status to placeholders 1 to 3. A row that clashes on a unique key is
 * skipped, and the stored row stays unchanged.
 */
package unnamed;

public final class RemoteMessageStatusInsertOrIgnoreAdapter extends androidx.room.EntityInsertAdapter {
    public RemoteMessageStatusInsertOrIgnoreAdapter() {}

    public RemoteMessageStatusInsertOrIgnoreAdapter(int ignored) {}

    @Override
    public final String createQuery() {
        return "INSERT OR IGNORE INTO `remote_messages_status` (`message_id`,`conversation_id`,`status`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.SQLiteStatement statement, Object obj) {
        RemoteMessageStatus status = (RemoteMessageStatus) obj;
        statement.bindText(1, status.getMessageId());
        statement.bindText(2, status.getConversationId());
        statement.bindText(3, status.getStatus());
    }
}
