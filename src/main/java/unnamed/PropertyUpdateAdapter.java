/*
 * Room update adapter that rewrites a property row identified by its key. bind fills four
 * placeholders: the three SET columns, then the key again for WHERE, so the row keeps its key. OR
 * REPLACE lets the update overwrite any other row it would conflict with.
 */
package unnamed;

public final class PropertyUpdateAdapter extends androidx.room.EntityDeleteOrUpdateAdapter {
    public PropertyUpdateAdapter() {
        super();
    }

    @Override // unnamed.EntityDeleteOrUpdateAdapter
    public final void bind(androidx.sqlite.SQLiteStatement statement, Object value) {
        PropertyRecord record = (PropertyRecord) value;
        statement.getClass();
        record.getClass();
        statement.bindText(1, record.getKey());
        statement.bindText(2, record.getValue());
        statement.bindText(3, record.getUpdatedAt());
        statement.bindText(4, record.getKey());
    }

    @Override // unnamed.EntityDeleteOrUpdateAdapter
    public final String createQuery() {
        return "UPDATE OR REPLACE `properties` SET `key` = ?,`value` = ?,`updated_at` = ? WHERE `key` = ?";
    }

    public PropertyUpdateAdapter(int i) {
        super();
    }
}
