/*
 * A continuation that records the value it is resumed with, sets the top bit of label, and
 * re-enters owner.execute with a null first argument and itself.
 */
package unnamed;

public final class ResumeContinuation3 extends ContextualContinuation {
    public Object result;
    public int label;
    public final ContinuationOwner owner;

    public ResumeContinuation3(ContinuationOwner continuationOwner, ContextualContinuation continuation) {
        super(continuation);
        this.owner = continuationOwner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
