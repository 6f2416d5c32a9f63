/*
 * Keeps the locals of InputFragment.loadWeb3TokenItem alive while it is suspended: two
 * Web3TokenItem values, a FlowHandle, an RpcHolder and four strings, and hands the resume value
 * back through invokeSuspend.
 */
package one.mixin.android.ui.wallet;

import one.mixin.android.db.web3.vo.Web3TokenItem;

import unnamed.ContextualContinuation;
import kotlin.coroutines.Continuation;
import unnamed.FlowHandle;
import kotlin.reflect.KProperty;
import unnamed.RpcHolder;

public final class InputFragmentWeb3TokenContinuation extends ContextualContinuation {
    public Web3TokenItem L$0;
    public FlowHandle L$1;
    public String L$2;
    public Web3TokenItem L$3;
    public RpcHolder L$4;
    public String L$5;
    public String L$6;
    public String L$7;
    public Object result;
    int label;
    public final InputFragment this$0;

    public InputFragmentWeb3TokenContinuation(InputFragment inputFragment, Continuation<? super InputFragmentWeb3TokenContinuation> coroutineContinuation2) {
        super(coroutineContinuation2);
        this.this$0 = inputFragment;
    }

    @Override
    public final Object invokeSuspend(Object result2) {
        this.result = result2;
        // Without the sign bit, loadWeb3TokenItem would take the call as a fresh one and build new
        // state, losing the saved fields.
        this.label |= Integer.MIN_VALUE;
        KProperty[] marketEntryArr = InputFragment.$$delegatedProperties;
        return this.this$0.loadWeb3TokenItem(null, this);
    }
}
