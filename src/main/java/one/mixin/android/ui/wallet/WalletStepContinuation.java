/*
 * Resumes WalletViewModel.loadWallet after a suspension. It stores the value it was resumed with
 * in result.
 */
package one.mixin.android.ui.wallet;

import kotlin.coroutines.Continuation;
import unnamed.ContextualContinuation;

public final class WalletStepContinuation extends ContextualContinuation {
    public Object result;
    int label;
    public final WalletViewModel viewModel;

    public WalletStepContinuation(WalletViewModel walletViewModel, Continuation<? super WalletStepContinuation> coroutineContinuation) {
        super(coroutineContinuation);
        this.viewModel = walletViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks a resume when loadWallet is re-entered with this object.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadWallet(this);
    }
}
