/*
 * Holds the suspended state of KeyedRunner.run. Its fields keep values across a suspension, and
 * resuming re-enters run with this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class KeyedContinuation extends ContextualContinuation {
    public Object result;
    public int label;
    public String name;
    public Object input;
    public String key;
    public Object first;

    public KeyedContinuation(Continuation continuationImpl) {
        super(continuationImpl);
    }

    @Override
    public final Object invokeSuspend(Object e) {
        this.result = e;
        // Sets the sign bit of label before re-entry so that run can tell a resumption from a
        // fresh call.
        this.label |= Integer.MIN_VALUE;
        return KeyedRunner.run(null, null, null, null, null, null, this);
    }
}
