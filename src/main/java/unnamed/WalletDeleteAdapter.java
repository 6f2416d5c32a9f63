/*
 * Room delete for wallets that removes the row whose wallet_id matches the entity; bind
 * null-checks both arguments through getClass and binds only the id.
 */
package unnamed;

public final class WalletDeleteAdapter extends androidx.room.EntityDeleteOrUpdateAdapter {
    public WalletDeleteAdapter() {
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `wallets` WHERE `wallet_id` = ?";
    }

    @Override
    public void bind(androidx.sqlite.SQLiteStatement sQLiteStatement, Object obj) {
        WalletEntity walletEntity = (WalletEntity) obj;
        sQLiteStatement.getClass();
        walletEntity.getClass();
        sQLiteStatement.bindText(1, walletEntity.getWalletId());
    }
}
