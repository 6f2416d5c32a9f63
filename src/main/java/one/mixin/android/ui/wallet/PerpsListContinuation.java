/*
 * Keeps the suspended state of PerpsViewModel.loadItems: an items list, the value it was resumed
 * with and a label. It re-enters loadItems when resumed.
 */
package one.mixin.android.ui.wallet;

import java.util.List;

import kotlin.coroutines.Continuation;
import unnamed.ContextualContinuation;

public final class PerpsListContinuation extends ContextualContinuation {
    public List items;
    public Object result;
    int label;
    public final PerpsViewModel viewModel;

    public PerpsListContinuation(PerpsViewModel perpsViewModel, Continuation<? super PerpsListContinuation> coroutineContinuation) {
        super(coroutineContinuation);
        this.viewModel = perpsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks a resume. loadItems gets null for its first argument and
        // this object as its continuation.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadItems(null, this);
    }
}
