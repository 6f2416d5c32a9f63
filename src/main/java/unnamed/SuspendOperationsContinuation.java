/*
 * Holds the state of the suspending SuspendOperations.execute between resumptions: function
 * blocks, flags, a count, a scope and the last value seen. When resumed, it re-enters execute with
 * this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SuspendOperationsContinuation extends ContinuationBase {
    public boolean flag1;
    public int count;
    public boolean flag2;
    public boolean flag3;

    public Function1 block1;
    public Function0 block6;
    public Function2 block2;
    public Function2 block3;
    public Function2 block4;
    public Function2 block5;

    public yri lambda1;
    public yri lambda2;

    public SuspendScope scope;
    public Object lastValue;

    int label;
    public Object result;

    public SuspendOperationsContinuation(Continuation<? super SuspendOperationsContinuation> completion) {
        super(completion);
    }

    public SuspendOperationsContinuation(Continuation completion, int marker) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Integer.MIN_VALUE sets only the top bit of label, the same bit the other continuations
        // here set with 0x80000000, and leaves the lower bits unchanged.
        this.label |= Integer.MIN_VALUE;

        return SuspendOperations.execute(null, null, null, null, null, null, null, 0, null, null, this);
    }
}
