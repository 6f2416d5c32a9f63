/*
 * Room insert adapter that binds a property record's key, value and updated_at to placeholders 1
 * to 3. Because the statement is INSERT OR REPLACE, a row with an existing key is replaced rather
 * than raising a conflict. A null statement or record fails early through getClass().
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;

public final class PropertyInsertAdapter extends androidx.room.EntityInsertAdapter {
    public PropertyInsertAdapter() {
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
        return "INSERT OR REPLACE INTO `properties` (`key`,`value`,`updated_at`) VALUES (?,?,?)";
    }

    public PropertyInsertAdapter(int i) {
        super();
    }
}
