/*
 * Holds the suspended state of ScopedRunner2.run between resumptions. invokeSuspend records the
 * resumed value, flags label, and calls back into the owning runner with itself.
 */
package unnamed;

import java.io.Serializable;

public final class OwnerContinuation8 extends ContextualContinuation {
    public Object first;
    public Serializable second;
    public boolean flag;
    public Object result;
    public int label;
    public final ScopedRunner2 owner;

    public OwnerContinuation8(ScopedRunner2 scopedRunner2, ContextualContinuation continuationImpl) {
        super(continuationImpl);
        this.owner = scopedRunner2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit lets run recognise this object as a resumption rather than a fresh
        // call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(null, null, this);
    }
}
