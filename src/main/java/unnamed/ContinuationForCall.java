/*
 * Continuation for a suspending ApiHolder.call: resuming it stores the result and re-enters call
 * with placeholder arguments and this continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationForCall extends ContinuationImpl {
    public Object result;
    int label;
    public final ApiHolder owner;

    public ContinuationForCall(ApiHolder apiHolder, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = apiHolder;
    }

    @Override // unnamed.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entry and leaves every other bit unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.call(null, 0, 0, this);
    }
}
