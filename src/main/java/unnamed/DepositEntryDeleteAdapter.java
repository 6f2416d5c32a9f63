/*
 * Deletes one deposit_entries row per DepositAddressProvider by binding only its entry id to the
 * single placeholder, so the entry's other fields do not affect which row is removed.
 */
package unnamed;

public final class DepositEntryDeleteAdapter extends androidx.room.EntityDeleteOrUpdateAdapter {
    public DepositEntryDeleteAdapter() {
    }

    public DepositEntryDeleteAdapter(int i) {
    }

    @Override
    public final void bind(androidx.sqlite.SQLiteStatement statement, Object obj) {
        DepositAddressProvider depositAddressProvider = (DepositAddressProvider) obj;
        statement.bindText(1, depositAddressProvider.getEntryId());
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `deposit_entries` WHERE `entry_id` = ?";
    }
}
