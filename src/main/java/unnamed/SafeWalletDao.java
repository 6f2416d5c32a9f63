/*
 * Room data access for the safe_wallets table. It offers a suspending delete of every wallet whose
 * id is not in a list, a suspending read of all rows, and a blocking batch insert. Each call runs
 * through DBUtil with flags for read-only and for wrapping in a transaction. The constructor
 * builds one adapter per write strategy, and getReplaceAdapter exposes the INSERT OR REPLACE one.
 */
package unnamed;

import androidx.room.util.DBUtil;

import java.util.List;

import kotlin.Unit;

public final class SafeWalletDao implements SafeWalletQueries {
    private final androidx.room.EntityDeleteOrUpdateAdapter __deleteAdapterOfSafeWallets;
    private final androidx.room.EntityUpsertAdapter __upsertAdapterOfSafeWallets;
    private final androidx.room.EntityInsertAdapter __insertAdapterOfSafeWallets_1;
    private final androidx.room.EntityDeleteOrUpdateAdapter __updateAdapterOfSafeWallets;
    private final androidx.room.EntityInsertAdapter __insertAdapterOfSafeWallets;
    private final androidx.room.RoomDatabase __db;

   public SafeWalletDao(androidx.room.RoomDatabase handle) {
      this.__db = handle;
      this.__insertAdapterOfSafeWallets = new SafeWalletReplaceAdapter(0);
      this.__insertAdapterOfSafeWallets_1 = new SafeWalletIgnoreAdapter(0);
      this.__deleteAdapterOfSafeWallets = new SafeWalletDeleteAdapter(0);
      this.__updateAdapterOfSafeWallets = new SafeWalletReplaceUpdateAdapter(0);
      this.__upsertAdapterOfSafeWallets = new androidx.room.EntityUpsertAdapter(
         new SafeWalletInsertAdapter(0),
         new SafeWalletUpdateAdapter(0)
      );
   }

    public static final androidx.room.EntityInsertAdapter getReplaceAdapter(SafeWalletDao safeWalletDao) {
        return safeWalletDao.__insertAdapterOfSafeWallets;
    }

    public final Object deleteNotIn(List walletIds, kotlin.coroutines.Continuation $completion) {
      // One placeholder per wallet id, then the closing parenthesis.
      String sql = PlaceholderJoiner.appendPlaceholders(")", new StringBuilder("DELETE FROM safe_wallets WHERE wallet_id NOT IN ("), walletIds);
      // Runs as a write in a transaction. The block receives the built SQL and the same id list,
      // whose order must match the placeholders.
      Object result = DBUtil.performSuspending(
         this.__db,
         false,
         true,
         new DeleteNotInTransaction(sql, walletIds, null),
         $completion
      );
      // The suspension marker is passed through. Any other outcome is discarded and Unit is
      // returned.
      return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }

    public final Object getAll(kotlin.coroutines.Continuation $completion) {
      // Read-only, with no transaction.
      return DBUtil.performSuspending(
         this.__db, true, false, new wgg("SELECT * FROM safe_wallets", null), $completion
      );
   }

   @Override
   public final void insert(SafeWallet[] items) {
      SafeWallet[] wallets = (SafeWallet[]) items;
      // Blocking write inside a transaction, handing this DAO and the array to the insert block.
      DBUtil.performBlocking(this.__db, false, true, new xgg(this, wallets, null));
   }
}
