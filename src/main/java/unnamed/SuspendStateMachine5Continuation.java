/*
 * Holds a coroutine continuation for SuspendStateMachine5, with a result slot, a label and one
 * saved PendingValue. Each resumption stores the result and re-enters execute with this
 * continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendStateMachine5Continuation extends ContinuationBase {
    public Object result;
    
    public final SuspendStateMachine5 stateMachine;
    
    public int label;
    
    public PendingValue L$0;
    
    public SuspendStateMachine5Continuation(final SuspendStateMachine5 stateMachine, final Continuation completion) {
        super(completion);
        this.stateMachine = stateMachine;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit flags the call as a resumption. The resume point in the lower bits
        // of the label is left intact.
        this.label |= Integer.MIN_VALUE;
        return this.stateMachine.execute(null, false, this);
    }


}
