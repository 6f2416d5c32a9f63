/*
 * Continuation state for a suspended SearchRepository.fetch call. On resumption it stores the
 * result, sets the sign bit of label, and calls fetch again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class DelegatingContinuation extends ContinuationBase {
    public final SearchRepository owner;
    public Object result;
    int label;

    public DelegatingContinuation(SearchRepository searchRepository, Continuation continuation) {
        super(continuation);
        this.owner = searchRepository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetch(null, this);
    }
}
