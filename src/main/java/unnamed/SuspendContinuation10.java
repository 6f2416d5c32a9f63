/*
 * Continuation that, when resumed, stores the result, sets the sign bit of label and re-enters
 * owner.execute with itself, passing on whatever execute returns.
 */
package unnamed;

public final class SuspendContinuation10 extends ContextualContinuation {
    public Object result;
    int label;
    public final InjectableFragment11 owner;

    public SuspendContinuation10(InjectableFragment11 injectableFragment11, ContextualContinuation completion) {
        super(completion);
        this.owner = injectableFragment11;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
