/*
 * Continuation frame for SuspendingWorker.process that keeps intermediate results and a collected
 * flow between suspensions; on resume it stores the result, sets label's high bit and calls
 * process with itself.
 */
package unnamed;

public final class SuspendContinuation3 extends ContinuationBase {
    public final SuspendingWorker owner;
    public int label;
    public Object result;
    public Object result1;
    public Object result2;
    public CollectedFlow flow;

    public SuspendContinuation3(SuspendingWorker instance, ContinuationBase continuation) {
        super(continuation);
        this.owner = instance;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, null, this);
    }
}
