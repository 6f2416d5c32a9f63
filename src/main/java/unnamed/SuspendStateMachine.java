/*
 * A continuation that resumes a suspended call of owner.handleState by storing the resumed value
 * and passing itself back in.
 */
package unnamed;

import unnamed.states.StateCollector;
import unnamed.states.StateOwner;

public final class SuspendStateMachine extends ContinuationBase {
    public StateCollector collectorA;
    public StateCollector collectorB;
    public Object result;
    public int labelFlags;
    public final StateOwner owner;

    public SuspendStateMachine(StateOwner owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and leaves the lower bits of labelFlags unchanged.
        this.labelFlags |= Integer.MIN_VALUE;
        return this.owner.handleState(null, this);
    }
}
