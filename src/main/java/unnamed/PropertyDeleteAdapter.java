/*
 * Room adapter that deletes a property row by key. bind places the record's key into the single
 * placeholder of the DELETE statement, and the getClass() calls make a null statement or record
 * fail with NullPointerException before anything is bound.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;

public final class PropertyDeleteAdapter extends androidx.room.EntityDeleteOrUpdateAdapter {
    public PropertyDeleteAdapter() {
        super();
    }

    @Override // unnamed.EntityDeleteOrUpdateAdapter
    public final void bind(androidx.sqlite.SQLiteStatement statement, Object value) {
        PropertyRecord record = (PropertyRecord) value;
        statement.getClass();
        record.getClass();
        statement.bindText(1, record.getKey());
    }

    @Override // unnamed.EntityDeleteOrUpdateAdapter
    public final String createQuery() {
        return "DELETE FROM `properties` WHERE `key` = ?";
    }

    public PropertyDeleteAdapter(int i) {
        super();
    }
}
