/*
 * Continuation for collectChangedKeys on a FlowStateCollector. It holds the result, the state
 * label and saved locals between suspensions.
 */
package unnamed;

public final class SuspendResultContinuation2 extends v04 {
    public Object result;
    public int label;
    public FlowStateCollector target;
    public int[] savedIndices;
    public final FlowStateCollector owner;

    public SuspendResultContinuation2(FlowStateCollector flowStateCollector, t04 completion) {
        super(completion);
        this.owner = flowStateCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then re-enters collectChangedKeys with a null argument and
        // this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.collectChangedKeys(null, this);
    }
}
