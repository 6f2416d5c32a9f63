/*
 * Room insert adapter that writes one SafeWallet per statement with INSERT OR IGNORE. A wallet
 * whose key is already stored is skipped and the existing row kept.
 */
package unnamed;

public final class SafeWalletIgnoreAdapter extends androidx.room.EntityInsertAdapter {
   public SafeWalletIgnoreAdapter() {}

   @Override
   public final void bind(androidx.sqlite.SQLiteStatement statement, Object entity) {
      SafeWallet wallet = (SafeWallet) entity;
      // All eight fields go to bindText with no null check, at positions matching the column list
      // in createQuery.
      statement.bindText(1, wallet.getWalletId());
      statement.bindText(2, wallet.getName());
      statement.bindText(3, wallet.getCreatedAt());
      statement.bindText(4, wallet.getUpdatedAt());
      statement.bindText(5, wallet.getRole());
      statement.bindText(6, wallet.getChainId());
      statement.bindText(7, wallet.getAddress());
      statement.bindText(8, wallet.getUrl());
   }

   @Override
   public final String createQuery() {
      return "INSERT OR IGNORE INTO `safe_wallets` (`wallet_id`,`name`,`created_at`,`updated_at`,`role`,`chain_id`,`address`,`url`) VALUES (?,?,?,?,?,?,?,?)";
   }

   public SafeWalletIgnoreAdapter(int i) {}
}
