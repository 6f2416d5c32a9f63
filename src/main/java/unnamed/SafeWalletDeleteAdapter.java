/*
 * Room delete adapter that binds a SafeWallet's id as the only parameter, so only wallet_id
 * decides which row is removed.
 */
package unnamed;

public final class SafeWalletDeleteAdapter extends androidx.room.EntityDeleteOrUpdateAdapter {
   public SafeWalletDeleteAdapter() {}

   @Override
   public final void bind(androidx.sqlite.SQLiteStatement statement, Object entity) {
      SafeWallet wallet = (SafeWallet) entity;
      statement.bindText(1, wallet.getWalletId());
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM `safe_wallets` WHERE `wallet_id` = ?";
   }

   public SafeWalletDeleteAdapter(int i) {}
}
