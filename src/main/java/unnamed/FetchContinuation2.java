/*
 * Holds the suspended state of StatementUtils.execute: two statements, counters and the resume
 * value survive across suspensions.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FetchContinuation2 extends ContinuationBase {
    public SqliteStatement sourceA;
    public SqliteStatement sourceB;
    public int total;
    public int pending;
    public int index;
    public int stage;
    public int limit;
    public Object result;
    public int labelBits;

    public FetchContinuation2(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells execute that it is being resumed with this continuation, not
        // called fresh.
        labelBits |= Integer.MIN_VALUE;
        return StatementUtils.execute(null, null, this);
    }
}
