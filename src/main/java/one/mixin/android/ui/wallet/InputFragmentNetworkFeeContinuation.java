/*
 * Saves the locals of InputFragment.refreshNetworkFee while it is suspended, among them several
 * strings, a Web3TokenItem, a NetworkFee and a GaslessTxResponse, and feeds the resume value back
 * into that function.
 */
package one.mixin.android.ui.wallet;

import one.mixin.android.db.web3.vo.Web3TokenItem;

import unnamed.ContextualContinuation;
import kotlin.coroutines.Continuation;
import unnamed.GaslessTxResponse;
import kotlin.reflect.KProperty;

public final class InputFragmentNetworkFeeContinuation extends ContextualContinuation {
    public String L$0;
    public Web3TokenItem L$1;
    public String L$2;
    public String L$3;
    public NetworkFee L$4;
    public String L$5;
    public GaslessTxResponse L$6;
    public Object result;
    int label;
    public final InputFragment this$0;

    public InputFragmentNetworkFeeContinuation(InputFragment inputFragment, Continuation<? super InputFragmentNetworkFeeContinuation> coroutineContinuation2) {
        super(coroutineContinuation2);
        this.this$0 = inputFragment;
    }

    @Override
    public final Object invokeSuspend(Object result2) {
        this.result = result2;
        // Flagging label with the sign bit tells refreshNetworkFee that this call is a resume, so
        // it continues at the step in label using these fields rather than making a new
        // continuation.
        this.label |= Integer.MIN_VALUE;
        KProperty[] marketEntryArr = InputFragment.$$delegatedProperties;
        return this.this$0.refreshNetworkFee(null, this);
    }
}
