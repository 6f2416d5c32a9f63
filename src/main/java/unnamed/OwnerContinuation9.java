/*
 * Continuation for RoleHolderLoader.load: invokeSuspend stores the result, sets the top bit of
 * label and calls load again with itself.
 */
package unnamed;

public final class OwnerContinuation9 extends ContextualContinuation {
    public MultiRoleHolder2 context;
    public Object result;
    public int label;
    public final RoleHolderLoader owner;

    public OwnerContinuation9(RoleHolderLoader loader, ContextualContinuation continuation) {
        super(continuation);
        this.owner = loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE keeps the low bits: label 1 becomes Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(this);
    }
}
