/*
 * A continuation that records the result it is resumed with, marks its label and then re-enters
 * owner.execute with itself as the continuation.
 */
package unnamed;

public final class SuspendWrapper2 extends ContextualContinuation {
    public String capturedText;
    public Object result;
    int label;
    /**
     * The action that runs again each time this continuation resumes.
     */
    public final SuspendingAction owner;
    
    public SuspendWrapper2(SuspendingAction action, ContextualContinuation completion) {
        super(completion);
        owner = action;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;

        // preserve existing flags, set the MIN_VALUE bit
        this.label |= Integer.MIN_VALUE;

        // The first argument is null; this continuation is passed as the second so execute can
        // resume from its saved label and result.
        return this.owner.execute(null, this);
    }
}
