/*
 * Insert half of the property upsert. It binds key, value and updated_at to placeholders 1 to 3 of
 * a plain INSERT with no conflict clause, so an existing key makes this insert fail with a
 * constraint error, and the upsert adapter then falls back to the update half.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;

public final class PropertyUpsertInsertAdapter extends androidx.room.EntityInsertAdapter {
    public PropertyUpsertInsertAdapter() {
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
        return "INSERT INTO `properties` (`key`,`value`,`updated_at`) VALUES (?,?,?)";
    }

    public PropertyUpsertInsertAdapter(int i) {
        super();
    }
}
