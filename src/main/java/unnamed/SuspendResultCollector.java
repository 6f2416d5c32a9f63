/*
 * A continuation that, on resume, stores the result, sets the sign bit of label and re-enters
 * SuspendHelpers.run with fixed null and zero arguments and itself.
 */
package unnamed;

public final class SuspendResultCollector extends ContinuationBase {
    public Object result;
    public int label;

    public SuspendResultCollector(ContinuationHandle continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SuspendHelpers.run(null, 0.0f, null, null, this);
    }
}
