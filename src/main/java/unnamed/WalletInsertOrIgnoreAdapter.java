/*
 * Room insert of one WalletEntity where SQLite's OR IGNORE skips a row that would break a
 * uniqueness constraint, leaving the stored row unchanged instead of failing.
 */
package unnamed;

public final class WalletInsertOrIgnoreAdapter extends androidx.room.EntityInsertAdapter {
    public WalletInsertOrIgnoreAdapter() {
    }

    @Override
    public String createQuery() {
        return "INSERT OR IGNORE INTO `wallets` (`wallet_id`,`category`,`name`,`created_at`,`updated_at`) VALUES (?,?,?,?,?)";
    }

    @Override
    public void bind(androidx.sqlite.SQLiteStatement sQLiteStatement, Object obj) {
        // getClass calls fail fast on a null statement or entity; getters fill placeholders 1 to 5
        // in column order.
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
