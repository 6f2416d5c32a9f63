/*
 * Supplies Room with the DELETE statement for an addresses row and binds the record's address_id
 * as its only argument, so rows are matched by that key alone.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;

public final class AddressDeleteAdapter extends EntityDeletionOrUpdateAdapter<AddressRecord> {
    public AddressDeleteAdapter() {
    }

    public AddressDeleteAdapter(int i) {
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `addresses` WHERE `address_id` = ?";
    }

    @Override
    public final void bind(SQLiteStatement statement, AddressRecord entity) {
        statement.bindText(1, entity.getAddressId());
    }
}
