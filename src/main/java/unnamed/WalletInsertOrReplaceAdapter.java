/*
 * Room insert of one WalletEntity where SQLite's OR REPLACE first deletes any row the new one
 * collides with on a uniqueness constraint, so the stored row takes all new values.
 */
package unnamed;

public final class WalletInsertOrReplaceAdapter extends androidx.room.EntityInsertAdapter {
    public WalletInsertOrReplaceAdapter() {
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `wallets` (`wallet_id`,`category`,`name`,`created_at`,`updated_at`) VALUES (?,?,?,?,?)";
    }

    @Override
    public void bind(androidx.sqlite.SQLiteStatement sQLiteStatement, Object obj) {
        // Placeholders 1 to 5 follow the query's column order; getClass calls fail fast on a null
        // statement or entity.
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
