/*
 * Continuation for SuspendEvaluator.evaluate. On resume it stores the result, sets the top bit of
 * state as a resume marker, and calls evaluate again with itself.
 */
package unnamed;

public final class ResumeContinuation2 extends ContinuationBase {
    public final SuspendEvaluator owner;
    public ResultHolder result;
    public Object value;
    public int state;

    public ResumeContinuation2(SuspendEvaluator constraintTypeEvaluator, ContinuationBase continuation) {
        super(continuation);
        this.owner = constraintTypeEvaluator;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.value = object;
        this.state |= Integer.MIN_VALUE;
        return this.owner.evaluate(null, false, this);
    }
}
