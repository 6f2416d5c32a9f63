package unnamed;

public final class SafeWalletUpdateAdapter extends c46 {
   public SafeWalletUpdateAdapter() {}

   @Override
   public final void a(ibg statement, Object entity) {
      SafeWallet wallet = (SafeWallet) entity;
      statement.z(1, wallet.getWalletId());
      statement.z(2, wallet.getName());
      statement.z(3, wallet.getCreatedAt());
      statement.z(4, wallet.getUpdatedAt());
      statement.z(5, wallet.getRole());
      statement.z(6, wallet.getChainId());
      statement.z(7, wallet.getAddress());
      statement.z(8, wallet.getUrl());
      statement.z(9, wallet.getWalletId());
   }

   @Override
   public final String b() {
      return "UPDATE `safe_wallets` SET `wallet_id` = ?,`name` = ?,`created_at` = ?,`updated_at` = ?,`role` = ?,`chain_id` = ?,`address` = ?,`url` = ? WHERE `wallet_id` = ?";
   }

   public SafeWalletUpdateAdapter(int i) {}
}
