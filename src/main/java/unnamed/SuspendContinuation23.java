/*
 * Holds the state for a suspended holder.loadDependencies call. invokeSuspend stores the resumed
 * result, sets label's sign bit to mark that this is a resumption, and re-enters loadDependencies
 * with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation23 extends ContinuationBase {
    public final DependencyHolder holder;
    public AppDependencies dependencies;
    public Object result;
    int label;

    public SuspendContinuation23(DependencyHolder holder, Continuation completion) {
        super(completion);
        this.holder = holder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return holder.loadDependencies(null, this);
    }
}
