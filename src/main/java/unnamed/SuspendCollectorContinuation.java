/*
 * A continuation that re-enters DataHolder.collectFlow after a suspension. On resume it stores the
 * result, sets the top bit of label, and calls collectFlow with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendCollectorContinuation extends ContinuationBase {
    public final DataHolder collector;
    public int label;
    public Object result;

    public SuspendCollectorContinuation(DataHolder collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in the sign bit keeps the low bits intact; label 1 becomes 0x80000001.
        this.label |= 0x80000000;
        DataHolder dataHolder = this.collector;
        dataHolder.collectFlow(null, this);
        // Returns COROUTINE_SUSPENDED regardless of what collectFlow returns.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
