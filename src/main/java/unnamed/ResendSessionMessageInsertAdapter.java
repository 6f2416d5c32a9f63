/*
 * Plain INSERT of all five columns of a resend_session_messages row. The DAO uses it as the insert
 * half of its upsert, where a key conflict here hands the row to the update half.
 */
package unnamed;

public final class ResendSessionMessageInsertAdapter extends androidx.room.EntityInsertAdapter {

    public ResendSessionMessageInsertAdapter() {}

    public ResendSessionMessageInsertAdapter(int marker) {}

    @Override
    public final void bind(androidx.sqlite.SQLiteStatement statement, Object value) {
        ResendSessionMessage entity = (ResendSessionMessage)value;
        statement.getClass();
        // A null statement or entity fails here with NullPointerException, before binding.
        entity.getClass();
        statement.bindText(1, entity.getMessageId());
        statement.bindText(2, entity.getUserId());
        statement.bindText(3, entity.getSessionId());
        // status is bound as a long, the other four columns as text.
        statement.bindLong(4, entity.getStatus());
        statement.bindText(5, entity.getCreatedAt());
    }

    @Override
    public final String createQuery() {
        return "INSERT INTO `resend_session_messages` (`message_id`,`user_id`,`session_id`,`status`,`created_at`) VALUES (?,?,?,?,?)";
    }

}
