/*
 * Room adapter that inserts one RemoteMessageStatus with INSERT OR REPLACE, binding message id,
 * conversation id and status to placeholders 1 to 3. A stored row that clashes on a unique key is
 * deleted before the new one is written.
 */
package unnamed;

public final class RemoteMessageStatusInsertOrReplaceAdapter extends androidx.room.EntityInsertAdapter {
    public RemoteMessageStatusInsertOrReplaceAdapter() {}

    public RemoteMessageStatusInsertOrReplaceAdapter(int ignored) {}

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `remote_messages_status` (`message_id`,`conversation_id`,`status`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.SQLiteStatement statement, Object obj) {
        RemoteMessageStatus status = (RemoteMessageStatus) obj;
        statement.bindText(1, status.getMessageId());
        statement.bindText(2, status.getConversationId());
        statement.bindText(3, status.getStatus());
    }
}
