/*
 * Holds the locals of a suspended Arithmetic.runTransform call so it can resume. invokeSuspend
 * stores the incoming result, sets the top bit of labelBits and calls runTransform again with this
 * object as its continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

public final class ContinuationWrapper3 extends ContextualContinuation {
    public SourceFlow flow;
    public ValueCollector collector;
    public Function1 transform;
    public CacheEntry job;
    public Object result;
    public int labelBits;

    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set; the lower label bits are kept as they were.
        this.labelBits |= 0x80000000;
        return Arithmetic.runTransform(null, null, 0L, null, this);
    }

    public ContinuationWrapper3(Continuation continuation) {
        super(continuation);
    }
}
