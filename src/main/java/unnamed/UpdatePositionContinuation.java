/*
 * Captures a DAO and a position so that the interface's default updatePosition body can run later
 * as a suspending function of one continuation.
 */
package unnamed;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** Runs PerpsPositionDao.updatePosition's own body (the update of one position) inside the transaction DBUtil opens. */
public final class UpdatePositionContinuation implements Function1<Continuation<? super kotlin.Unit>, Object> {
    public final PerpsPositionDao dao;
    public final OrderEvent position;

    public UpdatePositionContinuation(PerpsPositionDao dao, OrderEvent position, Continuation<?> continuation) {
        this.dao = dao;
        this.position = position;
    }

    @Override
    public final Object invoke(Continuation<? super kotlin.Unit> continuation) {
        // Passes on whatever the default body returns, which can be the coroutine suspension
        // marker rather than Unit.
        return PerpsPositionDao.DefaultImpls.updatePosition(this.dao, this.position, continuation);
    }
}
