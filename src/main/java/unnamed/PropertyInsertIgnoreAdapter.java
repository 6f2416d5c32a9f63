/*
 * Room insert adapter that binds key, value and updated_at to placeholders 1 to 3, like the
 * replacing insert, but uses INSERT OR IGNORE. When the key already exists, the stored row is kept
 * and the new record is dropped without an error.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;

public final class PropertyInsertIgnoreAdapter extends androidx.room.EntityInsertAdapter {
    public PropertyInsertIgnoreAdapter() {
        super();
    }

    @Override // unnamed.EntityInsertAdapter
    public final void bind(androidx.sqlite.SQLiteStatement statement, Object value) {
        PropertyRecord record = (PropertyRecord) value;
        statement.getClass();
        record.getClass();
        statement.bindText(1, record.getKey());
        statement.bindText(2, record.getValue());
        statement.bindText(3, record.getUpdatedAt());
    }

    @Override // unnamed.EntityInsertAdapter
    public final String createQuery() {
        return "INSERT OR IGNORE INTO `properties` (`key`,`value`,`updated_at`) VALUES (?,?,?)";
    }

    public PropertyInsertIgnoreAdapter(int i) {
        super();
    }
}
