package unnamed;

/**
 * Deletes by message_id alone; the other fields of the entity are not read.
 */
public final class RemoteMessageStatusDeleteAdapter extends DeletionOrUpdateAdapter {
    public RemoteMessageStatusDeleteAdapter() {}

    public RemoteMessageStatusDeleteAdapter(int ignored) {}

    @Override
    public final String getSql() {
        return "DELETE FROM `remote_messages_status` WHERE `message_id` = ?";
    }

    @Override
    public final void bindEntity(BindableStatement statement, Object obj) {
        RemoteMessageStatus status = (RemoteMessageStatus) obj;
        statement.bindText(1, status.getMessageId());
    }
}
