/*
 * Continuation object for PagingLoader.load; its fields hold the call's arguments, flags and state
 * holders while it is suspended.
 */
package unnamed;

import unnamed.paging.PagingLoader;
import unnamed.paging.TypeChecker;
import kotlin.coroutines.Continuation;

public final class LoadStateContinuation extends ContextualContinuation {
    public Object fourthArg;
    public boolean started;
    public final PagingLoader outer;
    public Object result;
    public int resultState;
    public Object secondArg;
    public Object thirdArg;
    public TypeChecker flowHolder;
    public Object firstArg;
    public CacheEntry stateHolder;

    public LoadStateContinuation(PagingLoader pagingLoader, Continuation coroutineContinuation2) {
        super(coroutineContinuation2);
        this.outer = pagingLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resumption before load is re-entered with this
        // same continuation; the resumed value is kept in result.
        this.resultState |= Integer.MIN_VALUE;
        return this.outer.load(false, null, this);
    }
}
