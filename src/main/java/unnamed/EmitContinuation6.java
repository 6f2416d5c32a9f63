/*
 * Keeps the resumed result and label for a suspended emit call, then re-enters
 * IndexedFlowCollector.emit with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation6 extends ContextualContinuation {
    public final IndexedFlowCollector collector;
    public int label;
    public Object result;

    public EmitContinuation6(IndexedFlowCollector indexedFlowCollector, Continuation coroutineContinuation2) {
        super(coroutineContinuation2);
        this.collector = indexedFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit set on label is left for emit to inspect when it is re-entered.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
