/*
 * Binds a DepositAddressProvider to a ten-column INSERT OR IGNORE into deposit_entries. A row that
 * conflicts with an existing one is dropped without error, and the stored row keeps its old
 * values. Placeholder indexes follow the column list in createQuery and must stay in step with it.
 */
package unnamed;

public final class DepositEntryIgnoreAdapter extends androidx.room.EntityInsertAdapter {
    public DepositEntryIgnoreAdapter() {
    }

    public DepositEntryIgnoreAdapter(int i) {
    }

    @Override
    public final void bind(androidx.sqlite.SQLiteStatement statement, Object obj) {
        DepositAddressProvider depositAddressProvider = (DepositAddressProvider) obj;
        statement.bindText(1, depositAddressProvider.getEntryId());
        statement.bindText(2, depositAddressProvider.getChainId());
        statement.bindText(3, depositAddressProvider.getDestination());
        // members is stored as one JSON text column built by JsonList.toJson.
        String json = JsonList.toJson(depositAddressProvider.getMembers());
        statement.bindText(4, json);
        String tag = depositAddressProvider.getTag();
        // tag is the only value given an explicit null check, so an absent tag is stored as SQL
        // NULL.
        if (tag == null) {
            statement.bindNull(5);
        } else {
            statement.bindText(5, tag);
        }
        statement.bindText(6, depositAddressProvider.getSignature());
        statement.bindLong(7, depositAddressProvider.getThreshold());
        statement.bindLong(8, depositAddressProvider.isPrimary() ? 1L : 0L);
        statement.bindText(9, depositAddressProvider.getMinimum());
        statement.bindText(10, depositAddressProvider.getMaximum());
    }

    @Override
    public final String createQuery() {
        return "INSERT OR IGNORE INTO `deposit_entries` (`entry_id`,`chain_id`,`destination`,`members`,`tag`,`signature`,`threshold`,`is_primary`,`minimum`,`maximum`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }
}
