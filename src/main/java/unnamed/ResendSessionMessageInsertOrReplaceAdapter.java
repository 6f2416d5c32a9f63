/*
 * Inserts a resend_session_messages row. On a key conflict SQLite deletes the existing row and
 * writes this one instead. This is the adapter ResendSessionMessageDaoImpl returns from
 * getInsertAdapter.
 */
package unnamed;

public final class ResendSessionMessageInsertOrReplaceAdapter extends androidx.room.EntityInsertAdapter {

    public ResendSessionMessageInsertOrReplaceAdapter() {}

    public ResendSessionMessageInsertOrReplaceAdapter(int marker) {}

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `resend_session_messages` (`message_id`,`user_id`,`session_id`,`status`,`created_at`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.SQLiteStatement statement, Object value) {
        ResendSessionMessage entity = (ResendSessionMessage)value;
        statement.getClass();
        // getClass() forces NullPointerException on a null statement or entity. The five values
        // then follow the column list order.
        entity.getClass();
        statement.bindText(1, entity.getMessageId());
        statement.bindText(2, entity.getUserId());
        statement.bindText(3, entity.getSessionId());
        statement.bindLong(4, entity.getStatus());
        statement.bindText(5, entity.getCreatedAt());
    }
}
