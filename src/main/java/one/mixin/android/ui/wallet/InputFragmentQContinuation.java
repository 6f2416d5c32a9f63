/*
 * Resumes InputFragment.loadFeeEstimate after a suspension. It stores the delivered value in
 * result and then re-enters the method through owner.
 */
package one.mixin.android.ui.wallet;

import kotlin.coroutines.Continuation;
import unnamed.ContextualContinuation;
import kotlin.reflect.KProperty;

public final class InputFragmentQContinuation extends ContextualContinuation {
    public InputFragment fragment;
    public final InputFragment owner;
    int label;
    public Object result;

    public InputFragmentQContinuation(InputFragment inputFragment, Continuation<? super InputFragmentQContinuation> coroutineContinuation) {
        super(coroutineContinuation);
        this.owner = inputFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit on label marks this as a continuation rather than a new call. The separate
        // fragment field is not set here, unlike owner.
        this.label |= Integer.MIN_VALUE;
        KProperty[] markets = InputFragment.markets;
        return this.owner.loadFeeEstimate(this);
    }
}
