/*
 * Room data-access implementation for the tokens_extra table. The constructor builds one statement
 * adapter per write style: insert-or-replace, insert-or-ignore, delete by both ids,
 * update-or-replace, and an upsert pairing the plain insert and plain update. Each method hands
 * its work to DBUtil, writes as non-read-only inside a transaction and the lookup read-only
 * outside one; the suspending methods return COROUTINE_SUSPENDED while work is pending and Unit
 * once done.
 */
package unnamed;

import androidx.room.util.DBUtil;

import kotlin.coroutines.Continuation;

import androidx.room.RoomDatabase;

import androidx.room.EntityUpsertAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class TokensExtraDaoImpl implements Web3TokensExtraDao {
  /**
   * Database every operation runs against.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertAdapterOfWeb3TokensExtra;

  private final EntityInsertionAdapter __insertAdapterOfWeb3TokensExtra_1;

  private final EntityDeletionOrUpdateAdapter __deleteAdapterOfWeb3TokensExtra;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfWeb3TokensExtra;

  private final EntityUpsertAdapter __upsertAdapterOfWeb3TokensExtra;

  public TokensExtraDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfWeb3TokensExtra = new ReplaceInsertAdapter(0);
    this.__insertAdapterOfWeb3TokensExtra_1 = new IgnoreInsertAdapter(0);
    this.__deleteAdapterOfWeb3TokensExtra = new DeleteAdapter(0);
    this.__updateAdapterOfWeb3TokensExtra = new ReplaceUpdateAdapter(0);
    this.__upsertAdapterOfWeb3TokensExtra = new EntityUpsertAdapter(new PlainInsertAdapter(0), new PlainUpdateAdapter(0));
  }

  /**
   * Static accessors hand the replace-insert and upsert adapters to code holding a DAO instance.
   */
  public static final EntityInsertionAdapter getInsertAdapter(TokensExtraDaoImpl dao) {
    return dao.__insertAdapterOfWeb3TokensExtra;
  }

  public static final EntityUpsertAdapter getUpsertAdapter(TokensExtraDaoImpl dao) {
    return dao.__upsertAdapterOfWeb3TokensExtra;
  }

  @Override
  public final Object insert(final TokenExtra[] entities,
      final Continuation $completion) {
    TokenExtra[] tokens = (TokenExtra[]) entities;
    // COROUTINE_SUSPENDED means the caller must wait; any other result means the insert finished,
    // and Unit is returned per Kotlin's suspend convention.
    Object result = DBUtil.performSuspending(__db, false, true, new InsertTokensExtraTask(this, tokens, null), $completion);
    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }
    return Unit.INSTANCE;
  }

  @Override
  public final void upsertAll(final List entities) {
    // Runs on the calling thread and blocks until the upsert transaction ends.
    DBUtil.performBlocking(__db, false, true, new UpsertTokensExtraTask(this, entities, null));
  }

  public final Object deleteByWalletId(final String walletId,
      final Continuation $completion) {
    final String _sql = "DELETE FROM tokens_extra WHERE wallet_id = ?";
    // Removes every row of the wallet regardless of asset id.
    Object result = DBUtil.performSuspending(__db, false, true, new RunArgsStatementBlock(_sql, walletId), $completion);
    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }
    return Unit.INSTANCE;
  }

  public final Object findByAssetAndWallet(final String asset, final String walletId,
      final Continuation $completion) {
    final String _sql = "SELECT * FROM tokens_extra WHERE asset_id = ? AND wallet_id = ?";
    // The task's result, or COROUTINE_SUSPENDED, is returned unchanged.
    return DBUtil.performSuspending(__db, true, false, new FindTokensExtraTask(_sql, asset, walletId, null), $completion);
  }

  public final Object updateHidden(final String asset, final String walletId, final boolean hidden,
      final Continuation $completion) {
    final String _sql = "UPDATE tokens_extra SET hidden = ? WHERE asset_id = ? AND wallet_id = ?";
    // The boolean is bound as 1 or 0, the same encoding the adapters use for hidden.
    Object result = DBUtil.performSuspending(__db, false, true, new RunArgsStatementBlock(_sql, hidden ? 1 : 0, asset, walletId), $completion);
    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }
    return Unit.INSTANCE;
  }
}
