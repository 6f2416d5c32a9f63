/*
 * Holds the suspended state of InputFragment.resolveQuery. The query, address, memo and token are
 * kept alongside the result and label so they survive between steps.
 */
package one.mixin.android.ui.wallet;

import one.mixin.android.db.web3.vo.Web3TokenItem;

import kotlin.coroutines.Continuation;
import unnamed.ContextualContinuation;
import kotlin.reflect.KProperty;

public final class InputFragmentR1Continuation extends ContextualContinuation {
    public String address;
    public final InputFragment fragment;
    public String memo;
    int label;
    public String query;
    public Object result;
    public Web3TokenItem token;

    public InputFragmentR1Continuation(InputFragment inputFragment, Continuation<? super InputFragmentR1Continuation> coroutineContinuation) {
        super(coroutineContinuation);
        this.fragment = inputFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks a resume. resolveQuery receives null for its first argument
        // and this object as its continuation.
        this.label |= Integer.MIN_VALUE;
        KProperty[] markets = InputFragment.markets;
        return this.fragment.resolveQuery(null, this);
    }
}
