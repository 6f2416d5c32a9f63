/*
 * Resumes PerpsViewModel.loadPositions after a suspension. It saves the value it was resumed with
 * in result.
 */
package one.mixin.android.ui.wallet;

import kotlin.coroutines.Continuation;
import unnamed.ContextualContinuation;

public final class PerpsPositionContinuation extends ContextualContinuation {
    public Object result;
    int label;
    public final PerpsViewModel viewModel;

    public PerpsPositionContinuation(PerpsViewModel perpsViewModel, Continuation<? super PerpsPositionContinuation> coroutineContinuation) {
        super(coroutineContinuation);
        this.viewModel = perpsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit on label lets loadPositions tell this resume apart from a fresh
        // call.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadPositions(this);
    }
}
