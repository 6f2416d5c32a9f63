/*
 * Resumes CollectOwner.collectInternal with this continuation after saving the resumed value and
 * flagging label; L$0 and L$1 give it two extra object slots.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendCollectContinuation extends ContextualContinuation {
    Object L$0;
    Object L$1;
    public Object result;
    int label;
    public final CollectOwner this$0;

    public SuspendCollectContinuation(CollectOwner collectOwner, Continuation<? super SuspendCollectContinuation> coroutineContinuation2) {
        super(coroutineContinuation2);
        this.this$0 = collectOwner;
    }

    @Override // unnamed.ContextualContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The lower bits survive the OR, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return CollectOwner.collectInternal(this.this$0, null, this);
    }
}
