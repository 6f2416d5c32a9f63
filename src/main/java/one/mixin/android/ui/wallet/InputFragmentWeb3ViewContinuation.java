/*
 * Continuation for InputFragment.fetchWeb3Token that keeps a Web3TokenItem and an ApiResponse
 * between suspension points, with label recording the step to resume at.
 */
package one.mixin.android.ui.wallet;

import one.mixin.android.db.web3.vo.Web3TokenItem;

import unnamed.ApiResponse;
import unnamed.ContextualContinuation;
import kotlin.coroutines.Continuation;
import kotlin.reflect.KProperty;

public final class InputFragmentWeb3ViewContinuation extends ContextualContinuation {
    public Web3TokenItem L$0;
    public ApiResponse L$1;
    int label;
    public Object result;
    public final InputFragment this$0;

    public InputFragmentWeb3ViewContinuation(InputFragment inputFragment, Continuation<? super InputFragmentWeb3ViewContinuation> coroutineContinuation2) {
        super(coroutineContinuation2);
        this.this$0 = inputFragment;
    }

    @Override
    public final Object invokeSuspend(Object result2) {
        this.result = result2;
        // The sign bit flags this as a resume so fetchWeb3Token reuses this object and its fields.
        this.label |= Integer.MIN_VALUE;
        KProperty[] marketEntryArr = InputFragment.$$delegatedProperties;
        return this.this$0.fetchWeb3Token(null, this);
    }
}
