/*
 * Keeps the paused state of FlowOwner.collectResults: L$0 and L$1 hold its String and List across
 * a suspension, and invokeSuspend re-enters the function with this object.
 */
package one.mixin.android.ui.wallet;

import java.util.List;

import unnamed.ContextualContinuation;
import kotlin.coroutines.Continuation;

public final class FlowResumeContinuation extends ContextualContinuation {
    public String L$0;
    public List L$1;
    int label;
    public Object result;
    public final FlowOwner this$0;

    public FlowResumeContinuation(FlowOwner flowOwner, Continuation<? super FlowResumeContinuation> coroutineContinuation2) {
        super(coroutineContinuation2);
        this.this$0 = flowOwner;
    }

    @Override
    public final Object invokeSuspend(Object result2) {
        this.result = result2;
        // The sign bit marks a resume, so collectResults reuses this state instead of starting
        // fresh.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.collectResults(null, null, this);
    }
}
