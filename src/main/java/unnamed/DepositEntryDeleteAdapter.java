package unnamed;

public final class DepositEntryDeleteAdapter extends c46 {
    public DepositEntryDeleteAdapter() {
    }

    public DepositEntryDeleteAdapter(int i) {
    }

    @Override
    public final void a(ibg statement, Object obj) {
        DepositAddressProvider depositAddressProvider = (DepositAddressProvider) obj;
        statement.z(1, depositAddressProvider.getEntryId());
    }

    @Override
    public final String b() {
        return "DELETE FROM `deposit_entries` WHERE `entry_id` = ?";
    }
}
