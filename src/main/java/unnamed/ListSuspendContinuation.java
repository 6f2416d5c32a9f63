/*
 * Continuation frame for a suspending Suspender.process call. Its fields give process a place to
 * keep its state across a suspension. On resume, invokeSuspend saves the result, sets the top bit
 * of stateBits as the resumed marker, and calls process again with placeholder arguments and this
 * frame.
 */
package unnamed;

import unnamed.results.ResultData;
import java.util.List;

public final class ListSuspendContinuation extends ContextualContinuation {
    public ResultData resultHolder;
    public List items;
    public int index;
    public Object result;
    public int stateBits;
    public final Suspender owner;

    public ListSuspendContinuation(Suspender suspender, ContextualContinuation continuation) {
        super(continuation);
        this.owner = suspender;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.process(null, 0, 0, null, this);
    }
}
