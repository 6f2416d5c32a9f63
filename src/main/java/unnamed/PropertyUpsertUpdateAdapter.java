/*
 * Update half of the property upsert, used for a record whose key already exists. bind fills the
 * three SET columns, then binds the key again, so placeholder 4 selects the row by the same key
 * written in placeholder 1. With no conflict clause, the plain UPDATE reports any constraint
 * failure.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;

public final class PropertyUpsertUpdateAdapter extends androidx.room.EntityDeleteOrUpdateAdapter {
    public PropertyUpsertUpdateAdapter() {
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
        return "UPDATE `properties` SET `key` = ?,`value` = ?,`updated_at` = ? WHERE `key` = ?";
    }

    public PropertyUpsertUpdateAdapter(int i) {
        super();
    }
}
