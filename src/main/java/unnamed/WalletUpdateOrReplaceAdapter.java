/*
 * Room update of every column of the wallets row matched by wallet_id; with OR REPLACE, SQLite
 * deletes any other row the new values would collide with on a uniqueness constraint instead of
 * failing.
 */
package unnamed;

public final class WalletUpdateOrReplaceAdapter extends androidx.room.EntityDeleteOrUpdateAdapter {
    public WalletUpdateOrReplaceAdapter() {
    }

    @Override
    public String createQuery() {
        return "UPDATE OR REPLACE `wallets` SET `wallet_id` = ?,`category` = ?,`name` = ?,`created_at` = ?,`updated_at` = ? WHERE `wallet_id` = ?";
    }

    @Override
    public void bind(androidx.sqlite.SQLiteStatement sQLiteStatement, Object obj) {
        WalletEntity walletEntity = (WalletEntity) obj;
        sQLiteStatement.getClass();
        walletEntity.getClass();
        sQLiteStatement.bindText(1, walletEntity.getWalletId());
        sQLiteStatement.bindText(2, walletEntity.getCategory());
        sQLiteStatement.bindText(3, walletEntity.getName());
        sQLiteStatement.bindText(4, walletEntity.getCreatedAt());
        sQLiteStatement.bindText(5, walletEntity.getUpdatedAt());
        // The sixth placeholder repeats the wallet id for the WHERE clause, so an entity whose id
        // has no stored row updates nothing.
        sQLiteStatement.bindText(6, walletEntity.getWalletId());
    }
}
