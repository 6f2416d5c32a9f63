/*
 * Resumes WalletViewModel.loadTransfer after a suspension. It keeps the delivered value in result.
 */
package one.mixin.android.ui.wallet;

import kotlin.coroutines.Continuation;
import unnamed.ContextualContinuation;

public final class WalletTransferContinuation extends ContextualContinuation {
    public Object result;
    int label;
    public final WalletViewModel viewModel;

    public WalletTransferContinuation(WalletViewModel walletViewModel, Continuation<? super WalletTransferContinuation> coroutineContinuation) {
        super(coroutineContinuation);
        this.viewModel = walletViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks a resume. loadTransfer receives null for its first argument
        // and this object as its continuation.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadTransfer(null, this);
    }
}
