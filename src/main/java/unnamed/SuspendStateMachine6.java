/*
 * Continuation frame for SuspendOperations.perform. It stores the resume result, spilled locals
 * and the label.
 */
package unnamed;

public final class SuspendStateMachine6 extends SuspendStateMachine1 {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object result;
    public int label;

    public SuspendStateMachine6(StateContinuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells perform that it is resuming with this frame, not
        // starting fresh.
        this.label |= Integer.MIN_VALUE;
        return SuspendOperations.perform(null, null, this);
    }
}
