/*
 * Continuation for PerpsMarketCategoryDao.fetchPage. It holds the saved locals and the state label
 * across suspension. On resume it stores the result, flags the label and calls fetchPage again
 * with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation21 extends ContextualContinuation {
    int I$0;
    Object L$0;
    Object L$1;
    public Object result;
    int label;
    public final PerpsMarketCategoryDao owner;

    public SuspendContinuation21(PerpsMarketCategoryDao perpsMarketCategoryDao, Continuation<? super SuspendContinuation21> continuation) {
        super(continuation);
        this.owner = perpsMarketCategoryDao;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this object as a resumed continuation. The lower bits still
        // carry the state.
        this.label |= Integer.MIN_VALUE;
        return PerpsMarketCategoryDao.fetchPage(this.owner, 0, null, this);
    }
}
