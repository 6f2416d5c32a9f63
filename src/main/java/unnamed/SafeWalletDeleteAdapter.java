package unnamed;

public final class SafeWalletDeleteAdapter extends c46 {
   public SafeWalletDeleteAdapter() {}

   @Override
   public final void a(ibg statement, Object entity) {
      SafeWallet wallet = (SafeWallet) entity;
      statement.z(1, wallet.getWalletId());
   }

   @Override
   public final String b() {
      return "DELETE FROM `safe_wallets` WHERE `wallet_id` = ?";
   }

   public SafeWalletDeleteAdapter(int i) {}
}
