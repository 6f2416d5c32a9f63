package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public final class TokenExtraDao implements ExtensibleMarker {
    private final LocalDatabase __db;
    private final DeleteOrUpdateAdapter __deleteAdapterOfTokensExtra;
    private final InsertAdapter __insertAdapterOfTokensExtra;
    private final InsertAdapter __insertAdapterOfTokensExtra_1;
    private final DeleteOrUpdateAdapter __updateAdapterOfTokensExtra;
    private final UpsertAdapter __upsertAdapterOfTokensExtra;

    public TokenExtraDao(LocalDatabase __db) {
        __db.getClass();
        this.__db = __db;
        this.__insertAdapterOfTokensExtra = new TokenExtraInsertOrReplaceAdapter(0);
        this.__insertAdapterOfTokensExtra_1 = new TokenExtraInsertOrIgnoreAdapter(0);
        this.__deleteAdapterOfTokensExtra = new TokenExtraDeleteAdapter(0);
        this.__updateAdapterOfTokensExtra = new TokenExtraUpdateOrReplaceAdapter(0);
        this.__upsertAdapterOfTokensExtra = new UpsertAdapter(new TokenExtraInsertAdapter(0), new TokenExtraUpdateAdapter(0));
    }

    public static final InsertAdapter getInsertAdapter(TokenExtraDao tokenExtraDao) {
        return tokenExtraDao.__insertAdapterOfTokensExtra;
    }

    @Override
    public final Object insertAll(Object[] objArr, Continuation coroutineContinuation2) {
        TokensExtra[] tokensExtras = (TokensExtra[]) objArr;
        Object result = QueryRunner.perform(this.__db, false, true, new ProcessChunks(this, tokensExtras, null), coroutineContinuation2);
        return result == SuspensionState.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final Object getByKernelAssetId(String str, Continuation coroutineContinuation2) {
        return QueryRunner.perform(this.__db, true, false, new FindByKernelAssetIdBlock("SELECT * FROM tokens_extra WHERE kernel_asset_id = ?", str, null), coroutineContinuation2);
    }

    public final Object getByAssetId(String str, ContextualContinuation contextualContinuation) {
        return QueryRunner.perform(this.__db, true, false, new FindByAssetIdBlock("SELECT * FROM tokens_extra WHERE asset_id = ?", str, null), contextualContinuation);
    }

    public final Flow2 observeBalance(String str) {
        return FlowQueryRunner.createFlow(this.__db, new String[]{"tokens_extra"}, new BalanceQueryBlock("SELECT balance FROM tokens_extra WHERE asset_id = ?", str, null));
    }

    public final Object updateBalance(String str, String str2, String str3, Continuation coroutineContinuation2) {
        Object result = QueryRunner.perform(this.__db, false, true, new UpdateStatementCoroutine("UPDATE tokens_extra SET balance = ?, updated_at = ? WHERE asset_id = ?", str2, str3, str, null), coroutineContinuation2);
        return result == SuspensionState.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final Object updateHidden(String str, boolean z, UpsertCoroutine upsertCoroutine) {
        Object result = QueryRunner.perform(this.__db, false, true, new UpdateHiddenBlock("UPDATE tokens_extra SET hidden = ? WHERE asset_id = ?", z, str, null), upsertCoroutine);
        return result == SuspensionState.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
