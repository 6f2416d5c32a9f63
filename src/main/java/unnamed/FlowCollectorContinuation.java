/*
 * A continuation that resumes a suspended emit: invokeSuspend stores the resumed value, sets the
 * sign bit of label, and calls emit on its ValueEmitter with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FlowCollectorContinuation extends ContinuationBase {
    public final ValueEmitter flow;
    public SuspendState owner;
    public Object result;
    public int label;

    public FlowCollectorContinuation(ValueEmitter flowCollector, Continuation continuation) {
        super(continuation);
        this.flow = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this as a resume, so the re-entered emit can tell it apart from a
        // fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
