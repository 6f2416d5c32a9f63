/*
 * Plain INSERT for addresses rows: createQuery gives the SQL, and bind fills its six placeholders
 * from an AddressRecord in column order. A key conflict therefore raises an error, which
 * EntityUpsertAdapter catches to run its update instead.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;

public final class AddressInsertAdapter extends EntityInsertionAdapter<AddressRecord> {
    public AddressInsertAdapter() {
    }

    public AddressInsertAdapter(int i) {
    }

    @Override
    public final String createQuery() {
        return "INSERT INTO `addresses` (`address_id`,`wallet_id`,`chain_id`,`destination`,`path`,`created_at`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SQLiteStatement statement, AddressRecord entity) {
        statement.bindText(1, entity.getAddressId());
        statement.bindText(2, entity.getWalletId());
        statement.bindText(3, entity.getChainId());
        statement.bindText(4, entity.getDestination());
        // path may be null; bindNull stores SQL NULL in that column rather than text.
        String path = entity.getPath();
        if (path == null) {
            statement.bindNull(5);
        } else {
            statement.bindText(5, path);
        }
        statement.bindText(6, entity.getCreatedAt());
    }
}
