/*
 * Room data access for the tokens_extra table: suspend reads of one row by asset id or kernel
 * asset id, a Flow of one row's balance, targeted updates of balance and hidden, and a bulk
 * insert. Writes run through DBUtil.performSuspending as not read-only inside a transaction, while
 * reads run read-only without one. Each write hands the coroutine suspension marker back unchanged
 * and reports a finished run as Unit. Rows are built by row, which looks columns up by name.
 */
package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

public final class TokenExtraDao implements ExtensibleMarker {
    private final RoomDatabase __db;
    private final EntityDeleteOrUpdateAdapter __deleteAdapterOfTokensExtra;
    /**
     * Insert-or-replace adapter used by insertAll and getInsertAdapter: a row that conflicts with
     * an existing key replaces it.
     */
    private final EntityInsertAdapter __insertAdapterOfTokensExtra;
    /**
     * Insert-or-ignore variant, which skips conflicting rows.
     */
    private final EntityInsertAdapter __insertAdapterOfTokensExtra_1;
    private final EntityDeleteOrUpdateAdapter __updateAdapterOfTokensExtra;
    private final EntityUpsertAdapter __upsertAdapterOfTokensExtra;

    public TokenExtraDao(RoomDatabase __db) {
        // Throws a NullPointerException for a null database before any adapter is built.
        __db.getClass();
        this.__db = __db;
        this.__insertAdapterOfTokensExtra = new TokenExtraInsertOrReplaceAdapter(0);
        this.__insertAdapterOfTokensExtra_1 = new TokenExtraInsertOrIgnoreAdapter(0);
        this.__deleteAdapterOfTokensExtra = new TokenExtraDeleteAdapter(0);
        this.__updateAdapterOfTokensExtra = new TokenExtraUpdateOrReplaceAdapter(0);
        // The upsert pairs a plain insert with an update keyed on asset_id; Room runs the update
        // when the insert hits a constraint conflict.
        this.__upsertAdapterOfTokensExtra = new EntityUpsertAdapter(new TokenExtraInsertAdapter(0), new TokenExtraUpdateAdapter(0));
    }

    /**
     * Static accessor that lets code outside the class reuse the insert-or-replace adapter.
     */
    public static final EntityInsertAdapter getInsertAdapter(TokenExtraDao tokenExtraDao) {
        return tokenExtraDao.__insertAdapterOfTokensExtra;
    }

    public final Object insertAll(Object[] objArr, Continuation coroutineContinuation2) {
        // The array must really be a TokensExtra[]; otherwise the cast throws ClassCastException
        // before any database work.
        TokensExtra[] tokensExtras = (TokensExtra[]) objArr;
        Object result = DBUtil.performSuspending(this.__db, false, true, connection -> {
            this.__insertAdapterOfTokensExtra.insert(connection, tokensExtras);
            return Unit.INSTANCE;
        }, coroutineContinuation2);
        // COROUTINE_SUSPENDED must be returned as-is so the coroutine machinery resumes the caller
        // later; any other result means the write finished, which is reported as Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final Object getByKernelAssetId(String str, Continuation coroutineContinuation2) {
        // Read-only and outside a transaction; str is bound as the single parameter, rows are
        // mapped by row, and MappedRowsBlock.first picks the result.
        return DBUtil.performSuspending(this.__db, true, false, connection -> MappedRowsBlock.first(new MappedRowsBlock<>("SELECT * FROM tokens_extra WHERE kernel_asset_id = ?", TokenExtraDao::row, str).invoke(connection)), coroutineContinuation2);
    }

    public final Object getByAssetId(String str, Continuation contextualContinuation) {
        return DBUtil.performSuspending(this.__db, true, false, connection -> MappedRowsBlock.first(new MappedRowsBlock<>("SELECT * FROM tokens_extra WHERE asset_id = ?", TokenExtraDao::row, str).invoke(connection)), contextualContinuation);
    }

    public final Flow observeBalance(String str) {
        // The flow watches the tokens_extra table, so Room reruns the balance query whenever that
        // table changes.
        return FlowUtil.createFlow(this.__db, false, new String[]{"tokens_extra"}, new StringQueryCallable("SELECT balance FROM tokens_extra WHERE asset_id = ?", str));
    }

    public final Object updateBalance(String str, String str2, String str3, Continuation coroutineContinuation2) {
        // Arguments follow the placeholder order (balance, updated_at, then asset_id), which is
        // why str is passed last.
        Object result = DBUtil.performSuspending(this.__db, false, true, new RunArgsStatementBlock("UPDATE tokens_extra SET balance = ?, updated_at = ? WHERE asset_id = ?", str2, str3, str), coroutineContinuation2);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final Object updateHidden(String str, boolean z, Continuation upsertCoroutine) {
        // SQLite has no boolean type, so hidden is stored as 1 or 0.
        Object result = DBUtil.performSuspending(this.__db, false, true, new RunArgsStatementBlock("UPDATE tokens_extra SET hidden = ? WHERE asset_id = ?", z ? 1 : 0, str), upsertCoroutine);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    /** A `tokens_extra` row, its columns found by name. */
    private static TokensExtra row(SQLiteStatement s) {
        // The hidden and balance indexes are kept because each is used twice, once for the null
        // check and once for the read. Any missing column makes getColumnIndexOrThrow throw. A
        // nonzero hidden reads as true, and a NULL hidden or balance stays null.
        int hidden = SQLiteStatementUtil.getColumnIndexOrThrow(s, "hidden");
        int balance = SQLiteStatementUtil.getColumnIndexOrThrow(s, "balance");
        return new TokensExtra(s.getText(SQLiteStatementUtil.getColumnIndexOrThrow(s, "asset_id")),
                s.getText(SQLiteStatementUtil.getColumnIndexOrThrow(s, "kernel_asset_id")),
                s.isNull(hidden) ? null : s.getLong(hidden) != 0,
                s.isNull(balance) ? null : s.getText(balance),
                s.getText(SQLiteStatementUtil.getColumnIndexOrThrow(s, "updated_at")));
    }
}
