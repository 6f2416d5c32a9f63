/*
 * Room update rewriting every column of the wallets row found by wallet_id; it is the update half
 * of WalletDaoImpl's upsert adapter, and SQLite aborts it on a uniqueness conflict.
 */
package unnamed;

public final class WalletPlainUpdateAdapter extends androidx.room.EntityDeleteOrUpdateAdapter {
    public WalletPlainUpdateAdapter() {
    }

    @Override
    public String createQuery() {
        return "UPDATE `wallets` SET `wallet_id` = ?,`category` = ?,`name` = ?,`created_at` = ?,`updated_at` = ? WHERE `wallet_id` = ?";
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
        // Placeholder 6 is the WHERE clause, bound to the same wallet id as column 1, so the row
        // is matched by the entity's own id and the id stays unchanged.
        sQLiteStatement.bindText(6, walletEntity.getWalletId());
    }
}
