/*
 * Room insert with no conflict clause, so a uniqueness conflict aborts with a constraint error;
 * WalletDaoImpl pairs it with WalletPlainUpdateAdapter in its upsert adapter, which reacts to that
 * error.
 */
package unnamed;

public final class WalletPlainInsertAdapter extends androidx.room.EntityInsertAdapter {
    public WalletPlainInsertAdapter() {
    }

    @Override
    public String createQuery() {
        return "INSERT INTO `wallets` (`wallet_id`,`category`,`name`,`created_at`,`updated_at`) VALUES (?,?,?,?,?)";
    }

    @Override
    public void bind(androidx.sqlite.SQLiteStatement sQLiteStatement, Object obj) {
        // Fills the five placeholders in column order after null-checking both arguments through
        // getClass.
        WalletEntity walletEntity = (WalletEntity) obj;
        sQLiteStatement.getClass();
        walletEntity.getClass();
        sQLiteStatement.bindText(1, walletEntity.getWalletId());
        sQLiteStatement.bindText(2, walletEntity.getCategory());
        sQLiteStatement.bindText(3, walletEntity.getName());
        sQLiteStatement.bindText(4, walletEntity.getCreatedAt());
        sQLiteStatement.bindText(5, walletEntity.getUpdatedAt());
    }
}
