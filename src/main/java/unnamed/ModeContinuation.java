/*
 * Suspension state for SelectionViewModel.selectMode. On resume it stores the result, sets the
 * sign bit of label to mark a resumed call, and re-enters selectMode with a null argument and this
 * continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import one.mixin.android.ui.wallet.WalletSecurityActivity;

public final class ModeContinuation extends ContextualContinuation {
    public final SelectionViewModel owner;
    int label;
    public WalletSecurityActivity.Mode mode;
    public Object result;

    public ModeContinuation(SelectionViewModel owner, Continuation<? super ModeContinuation> continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.selectMode(null, this);
    }
}
