/*
 * Resumes ChatProcessor.process: it records the resumed value, flags label, then calls process
 * again with null for the first two arguments and this continuation as the third.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendCallContinuation2 extends ContextualContinuation {
    public Object result;
    int label;
    public final ChatProcessor this$0;

    public SuspendCallContinuation2(ChatProcessor chatProcessor, Continuation<? super SuspendCallContinuation2> coroutineContinuation2) {
        super(coroutineContinuation2);
        this.this$0 = chatProcessor;
    }

    @Override // unnamed.ContextualContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit, so label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.process(null, null, this);
    }
}
