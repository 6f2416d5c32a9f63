package unnamed;

import androidx.room.util.DBUtil;

import java.util.List;

import kotlin.Unit;

public final class SafeWalletDao implements SafeWalletQueries {
    private final c46 __deleteAdapterOfSafeWallets;
    private final m46 __upsertAdapterOfSafeWallets;
    private final j46 __insertAdapterOfSafeWallets_1;
    private final c46 __updateAdapterOfSafeWallets;
    private final j46 __insertAdapterOfSafeWallets;
    private final w5g __db;

   public SafeWalletDao(w5g handle) {
      this.__db = handle;
      this.__insertAdapterOfSafeWallets = new SafeWalletReplaceAdapter(0);
      this.__insertAdapterOfSafeWallets_1 = new SafeWalletIgnoreAdapter(0);
      this.__deleteAdapterOfSafeWallets = new SafeWalletDeleteAdapter(0);
      this.__updateAdapterOfSafeWallets = new SafeWalletReplaceUpdateAdapter(0);
      this.__upsertAdapterOfSafeWallets = new m46(
         new SafeWalletInsertAdapter(0),
         new SafeWalletUpdateAdapter(0)
      );
   }

    public static final j46 getReplaceAdapter(SafeWalletDao safeWalletDao) {
        return safeWalletDao.__insertAdapterOfSafeWallets;
    }

    public final Object deleteNotIn(List walletIds, t04 $completion) {
      // One placeholder per wallet id, then the closing parenthesis.
      String sql = SqlPlaceholders.finish(")", SqlBuilders.begin("DELETE FROM safe_wallets WHERE wallet_id NOT IN ("), walletIds);
      Object result = DBUtil.performSuspending(
         this.__db,
         false,
         true,
         new vgg(sql, walletIds, null),
         $completion
      );
      return result == pe4.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }

    public final Object getAll(t04 $completion) {
      return DBUtil.performSuspending(
         this.__db, true, false, new wgg("SELECT * FROM safe_wallets", null), $completion
      );
   }

   @Override
   public final void insert(Object[] items) {
      SafeWallet[] wallets = (SafeWallet[]) items;
      DBUtil.performBlocking(this.__db, false, true, new xgg(this, wallets, null));
   }
}
