/*
 * Holds the paused locals of InputFragment.prepareWeb3Swap, a Web3TokenItem and six strings, plus
 * the resume value and the step label, between suspension points.
 */
package one.mixin.android.ui.wallet;

import one.mixin.android.db.web3.vo.Web3TokenItem;

import unnamed.ContextualContinuation;
import kotlin.coroutines.Continuation;
import kotlin.reflect.KProperty;

public final class InputFragmentSwapContinuation extends ContextualContinuation {
    public Web3TokenItem L$0;
    public String L$1;
    public String L$2;
    public String L$3;
    public String L$4;
    public String L$5;
    public String L$6;
    int label;
    public Object result;
    public final InputFragment this$0;

    public InputFragmentSwapContinuation(InputFragment inputFragment, Continuation<? super InputFragmentSwapContinuation> coroutineContinuation2) {
        super(coroutineContinuation2);
        this.this$0 = inputFragment;
    }

    @Override
    public final Object invokeSuspend(Object result2) {
        this.result = result2;
        // With the sign bit set, prepareWeb3Swap treats the call as a resume and takes its state
        // from this object rather than making a new continuation.
        this.label |= Integer.MIN_VALUE;
        KProperty[] marketEntryArr = InputFragment.$$delegatedProperties;
        return this.this$0.prepareWeb3Swap(null, null, null, null, null, null, null, null, this);
    }
}
