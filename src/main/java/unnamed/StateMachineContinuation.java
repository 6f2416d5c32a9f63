/*
 * Resume frame for PreferenceStore.load. On resume it stores the result and sets the sign bit of
 * label, which load can read to tell a resumption from a first call, then calls load again with
 * itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class StateMachineContinuation extends ContinuationBase {
    public final PreferenceStore owner;

    public Object result;
    int label;
    Object spilled;

    public StateMachineContinuation(PreferenceStore preferenceStore, Continuation<? super StateMachineContinuation> continuation) {
        super(continuation);
        this.owner = preferenceStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
