/*
 * Resumes PerpsViewModel.loadWallet after a suspension. It keeps the delivered value in result.
 */
package one.mixin.android.ui.wallet;

import kotlin.coroutines.Continuation;
import unnamed.ContextualContinuation;

public final class PerpsWalletContinuation extends ContextualContinuation {
    public Object result;
    int label;
    public final PerpsViewModel viewModel;

    public PerpsWalletContinuation(PerpsViewModel perpsViewModel, Continuation<? super PerpsWalletContinuation> coroutineContinuation) {
        super(coroutineContinuation);
        this.viewModel = perpsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks this as a continuation when loadWallet is re-entered with
        // this object.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadWallet(this);
    }
}
