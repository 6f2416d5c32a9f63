/*
 * Continuation for InputFragment.refreshInput that holds no saved locals, only the step counter
 * label and the value it is resumed with.
 */
package one.mixin.android.ui.wallet;

import unnamed.ContextualContinuation;
import kotlin.coroutines.Continuation;
import kotlin.reflect.KProperty;

public final class InputFragmentResumeContinuation extends ContextualContinuation {
    int label;
    public Object result;
    public final InputFragment this$0;

    public InputFragmentResumeContinuation(InputFragment inputFragment, Continuation<? super InputFragmentResumeContinuation> coroutineContinuation2) {
        super(coroutineContinuation2);
        this.this$0 = inputFragment;
    }

    @Override
    public final Object invokeSuspend(Object result2) {
        this.result = result2;
        // Setting the sign bit lets refreshInput recognise this object on re-entry and continue
        // from label.
        this.label |= Integer.MIN_VALUE;
        KProperty[] marketEntryArr = InputFragment.$$delegatedProperties;
        return this.this$0.refreshInput(null, this);
    }
}
