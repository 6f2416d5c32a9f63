/*
 * Holds resumption state for a suspending call in owner.run, storing the result and re-entering
 * that call.
 */
package unnamed;

public final class ContinuationWrapper4 extends ContextualContinuation {
    public BlockingGate collector;
    public Object result;
    public int label;
    public final FlowHolder owner;

    public ContinuationWrapper4(FlowHolder owner, ContextualContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit of label tells owner.run that this is a resumption.
        this.label |= Integer.MIN_VALUE;
        return owner.run(this);
    }
}
