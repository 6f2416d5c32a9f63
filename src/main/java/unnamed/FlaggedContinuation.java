package unnamed;

public final class FlaggedContinuation extends ContinuationBase {
    public boolean flag;
    public Object result;
    public int labelBits;
    public final FlaggedTask owner;

    public FlaggedContinuation(FlaggedTask flaggedTask, ContinuationImpl2 continuation) {
        super(continuation);
        this.owner = flaggedTask;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.execute(null, 0, null, 0, 0, 0, this);
    }
}
