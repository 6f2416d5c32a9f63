/*
 * Continuation frame for SuspendTarget.execute: invokeSuspend stores the result, sets label's top
 * bit and calls owner.execute again with this frame and its state.
 */
package unnamed;

public final class SuspendDelegate extends ContinuationBase {
    public SuspendState state;
    public Object result;
    public int label;
    public final SuspendTarget owner;

    public SuspendDelegate(SuspendTarget owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.owner.execute(this);
    }
}
