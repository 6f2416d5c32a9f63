package unnamed;

public final class SuspendResumeContinuation extends ContinuationBase {
    public StepState state;
    public int label;
    public final StepRunner result;
    public Object source;
    public StepTarget target;

    public SuspendResumeContinuation(StepRunner runner, ContinuationBase continuation) {
        super(continuation);
        this.result = runner;
    }

    /**
     * Keeps the resumed value in source, then re-enters runStep with this continuation so the step
     * can read it back.
     */
    @Override
    public final Object invokeSuspend(Object object) {
        this.source = object;
        // Sign bit marks this call as a resumption of the suspended step.
        this.label |= 0x80000000;
        return this.result.runStep(null, this);
    }
}
