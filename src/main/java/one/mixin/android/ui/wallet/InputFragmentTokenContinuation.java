/*
 * Saves the state of InputFragment.loadTokenItem across suspensions: a TokenItem, an ApiResponse
 * and a Ref.ObjectRef, the box Kotlin uses for a local var that a lambda can change.
 */
package one.mixin.android.ui.wallet;

import one.mixin.android.vo.safe.TokenItem;

import unnamed.ApiResponse;
import unnamed.ContextualContinuation;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref;
import kotlin.reflect.KProperty;

public final class InputFragmentTokenContinuation extends ContextualContinuation {
    public TokenItem L$0;
    public Ref.ObjectRef L$1;
    public ApiResponse L$2;
    int label;
    public Object result;
    public final InputFragment this$0;

    public InputFragmentTokenContinuation(InputFragment inputFragment, Continuation<? super InputFragmentTokenContinuation> coroutineContinuation2) {
        super(coroutineContinuation2);
        this.this$0 = inputFragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume; loadTokenItem then continues from the step stored in label.
        this.label |= Integer.MIN_VALUE;
        KProperty[] marketEntryArr = InputFragment.$$delegatedProperties;
        return this.this$0.loadTokenItem(null, this);
    }
}
