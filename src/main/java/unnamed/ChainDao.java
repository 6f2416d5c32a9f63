/*
 * Room data access for the chains table. Each query method wraps its SQL in a block object and
 * runs it through DBUtil: lookups run read-only and outside a transaction, and writes run writable
 * inside a transaction. The constructor builds the statement adapters once. The write blocks
 * receive this DAO and reach those adapters through the static accessors, so they reuse the
 * adapters built here.
 */
package unnamed;

import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.List;

import kotlin.Unit;

public final class ChainDao implements ChainStore {
  private final RoomDatabase __db;
  private final EntityInsertionAdapter __insertAdapterOfChain;
  /**
   * Second insertion adapter with the same columns but INSERT OR IGNORE, so a conflicting row is
   * skipped instead of replacing the stored one.
   */
  private final EntityInsertionAdapter __insertAdapterOfChain_1;
  private final EntityDeletionOrUpdateAdapter __deleteAdapterOfChain;
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfChain;
  /**
   * The upsert adapter first tries the plain insert adapter and, on a uniqueness conflict, falls
   * back to the update adapter keyed by chain_id.
   */
  private final EntityUpsertAdapter __upsertAdapterOfChain;

  public ChainDao(RoomDatabase database) {
    __db = database;
    __insertAdapterOfChain = new ChainInsertOrReplaceAdapter(0);
    __insertAdapterOfChain_1 = new ChainInsertOrIgnoreAdapter(0);
    __deleteAdapterOfChain = new ChainDeleteAdapter(0);
    __updateAdapterOfChain = new ChainUpdateOrReplaceAdapter(0);
    __upsertAdapterOfChain = new EntityUpsertAdapter(new ChainInsertAdapter(0), new ChainUpdateAdapter(0));
  }

  /**
   * Static accessors let the block classes, which are given the DAO, reach its private adapters.
   */
  public static final EntityInsertionAdapter getInsertAdapter(ChainDao dao) {
    return dao.__insertAdapterOfChain;
  }

  public static final EntityUpsertAdapter getUpsertAdapter(ChainDao dao) {
    return dao.__upsertAdapterOfChain;
  }

  /**
   * Selects only chain_id for the given id, so the answer serves as a presence check without
   * loading the whole row.
   */
  public final Object findChainId(String chainId, Continuation continuation) {
    return DBUtil.performSuspending(__db, true, false,
        new StringQueryCallable("SELECT chain_id FROM chains WHERE chain_id = ?", chainId), continuation);
  }

  public final Object getAllChains(Continuation continuation) {
    return DBUtil.performSuspending(__db, true, false, new AllChainsBlock("SELECT * FROM chains", null), continuation);
  }

  public final Object getIconUrl(String chainId, Continuation continuation) {
    return DBUtil.performSuspending(__db, true, false,
        new StringQueryCallable("SELECT icon_url FROM chains WHERE chain_id = ?", chainId), continuation);
  }

  public final Object upsertChains(List chains, Continuation continuation) {
    // Write blocks run with readOnly false and inside a transaction, so an exception partway
    // through the list rolls back every row of that call.
    Object result = DBUtil.performSuspending(__db, false, true, new UpsertChainsBlock(this, chains, null), continuation);
    // A suspended marker goes straight back to the coroutine machinery; any finished value is
    // replaced by Unit, because the caller expects no result.
    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }
    return Unit.INSTANCE;
  }

  public final Object existsChain(String chainId, String name, String symbol, String iconUrl,
      int threshold, Continuation continuation) {
    // All five columns must match. SQL equality with NULL is never true, so a null argument never
    // matches a row.
    return DBUtil.performSuspending(__db, true, false,
        new ExistsChainBlock("SELECT chain_id FROM chains WHERE chain_id = ? AND name = ? AND symbol = ? AND icon_url = ? AND threshold = ?",
            chainId, name, symbol, iconUrl, threshold, null), continuation);
  }

  public final Object upsertChain(ItemState chain, Continuation continuation) {
    ItemState item = (ItemState) chain;
    Object result = DBUtil.performSuspending(__db, false, true, new UpsertChainBlock(this, item, null), continuation);
    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }
    return Unit.INSTANCE;
  }

  @Override
  public final void insertChains(List chains) {
    // Blocking variant for callers outside coroutines; it occupies the calling thread until the
    // insert finishes.
    DBUtil.performBlocking(__db, false, true, new InsertChainsBlock(this, chains, null));
  }
}
