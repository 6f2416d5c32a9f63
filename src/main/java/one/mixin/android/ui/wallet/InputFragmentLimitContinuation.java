/*
 * Carries a suspended call of InputFragment.loadTokenInfo between steps, keeping the owning
 * fragment, the value it was last resumed with, a label and a token.
 */
package one.mixin.android.ui.wallet;

import one.mixin.android.db.web3.vo.Web3TokenItem;

import kotlin.coroutines.Continuation;
import unnamed.ContextualContinuation;
import kotlin.reflect.KProperty;

public final class InputFragmentLimitContinuation extends ContextualContinuation {
    public final InputFragment fragment;
    int label;
    public Object result;
    public Web3TokenItem token;

    public InputFragmentLimitContinuation(InputFragment inputFragment, Continuation<? super InputFragmentLimitContinuation> coroutineContinuation) {
        super(coroutineContinuation);
        this.fragment = inputFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label lets the re-entered loadTokenInfo tell a resume from a
        // fresh call. Its ordinary argument goes in as null, and this object carries the call
        // forward.
        this.label |= Integer.MIN_VALUE;
        KProperty[] markets = InputFragment.markets;
        return this.fragment.loadTokenInfo(null, this);
    }
}
