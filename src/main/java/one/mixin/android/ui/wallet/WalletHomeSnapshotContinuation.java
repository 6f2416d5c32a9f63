/*
 * Keeps the SnapshotItem of WalletHomeAllTokensFragment.openSnapshot while it is suspended and
 * re-enters that function with the resume value.
 */
package one.mixin.android.ui.wallet;

import one.mixin.android.vo.SnapshotItem;

import unnamed.ContextualContinuation;
import kotlin.coroutines.Continuation;

public final class WalletHomeSnapshotContinuation extends ContextualContinuation {
    public SnapshotItem L$0;
    int label;
    public Object result;
    public final WalletHomeAllTokensFragment this$0;

    public WalletHomeSnapshotContinuation(WalletHomeAllTokensFragment walletHomeAllTokensFragment, Continuation<? super WalletHomeSnapshotContinuation> coroutineContinuation2) {
        super(coroutineContinuation2);
        this.this$0 = walletHomeAllTokensFragment;
    }

    @Override
    public final Object invokeSuspend(Object result2) {
        this.result = result2;
        // The sign bit marks a resume, so openSnapshot continues with the SnapshotItem held in L$0
        // rather than starting again.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.openSnapshot(null, this);
    }
}
