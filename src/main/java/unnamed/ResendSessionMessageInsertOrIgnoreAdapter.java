/*
 * Inserts a resend_session_messages row, unless it conflicts with an existing row. On a conflict
 * SQLite skips the new row and keeps the old one. bind fills the five columns in the order of the
 * column list, starting at placeholder 1.
 */
package unnamed;

public final class ResendSessionMessageInsertOrIgnoreAdapter extends androidx.room.EntityInsertAdapter {

    public ResendSessionMessageInsertOrIgnoreAdapter() {}

    public ResendSessionMessageInsertOrIgnoreAdapter(int marker) {}

    @Override
    public final String createQuery() {
        return "INSERT OR IGNORE INTO `resend_session_messages` (`message_id`,`user_id`,`session_id`,`status`,`created_at`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.SQLiteStatement statement, Object value) {
        ResendSessionMessage entity = (ResendSessionMessage)value;
        statement.getClass();
        // getClass() on both arguments throws NullPointerException on null input before any value
        // is bound.
        entity.getClass();
        statement.bindText(1, entity.getMessageId());
        statement.bindText(2, entity.getUserId());
        statement.bindText(3, entity.getSessionId());
        statement.bindLong(4, entity.getStatus());
        statement.bindText(5, entity.getCreatedAt());
    }

}
