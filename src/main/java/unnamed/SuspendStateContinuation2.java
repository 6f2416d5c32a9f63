/*
 * Suspension frame for SearchQueries.searchConversations, with five object slots and one int slot.
 * On resumption, invokeSuspend saves the result, sets the high bit of label and calls
 * searchConversations again with null arguments and this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendStateContinuation2 extends ContextualContinuation {
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    int I$0;
    Object L$4;
    public Object result;
    int label;
    public final SearchQueries this$0;

    public SuspendStateContinuation2(SearchQueries queries, Continuation<? super SuspendStateContinuation2> t) {
        super(t);
        this.this$0 = queries;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.searchConversations(null, null, null, this);
    }
}
