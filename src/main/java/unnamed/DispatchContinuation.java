/*
 * Continuation frame for MessageDispatcher.dispatch: on resume it stores the result, sets label's
 * high bit and calls dispatch again with itself.
 */
package unnamed;

public final class DispatchContinuation extends ContinuationBase {
    public final MessageDispatcher owner;
    public int label;
    public Object result;

    public DispatchContinuation(MessageDispatcher owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.dispatch(null, this);
    }
}
