package unnamed;

public final class DepositEntryReplaceAdapter extends j46 {
    public DepositEntryReplaceAdapter() {
    }

    public DepositEntryReplaceAdapter(int i) {
    }

    @Override
    public final void a(ibg statement, Object obj) {
        DepositAddressProvider depositAddressProvider = (DepositAddressProvider) obj;
        statement.z(1, depositAddressProvider.getEntryId());
        statement.z(2, depositAddressProvider.getChainId());
        statement.z(3, depositAddressProvider.getDestination());
        String json = JsonList.toJson(depositAddressProvider.getMembers());
        statement.z(4, json);
        String tag = depositAddressProvider.getTag();
        if (tag == null) {
            statement.l(5);
        } else {
            statement.z(5, tag);
        }
        statement.z(6, depositAddressProvider.getSignature());
        statement.i(7, depositAddressProvider.getThreshold());
        statement.i(8, depositAddressProvider.isPrimary() ? 1L : 0L);
        statement.z(9, depositAddressProvider.getMinimum());
        statement.z(10, depositAddressProvider.getMaximum());
    }

    @Override
    public final String b() {
        return "INSERT OR REPLACE INTO `deposit_entries` (`entry_id`,`chain_id`,`destination`,`members`,`tag`,`signature`,`threshold`,`is_primary`,`minimum`,`maximum`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }
}
