package unnamed;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** Runs PerpsPositionDao.upsertPositions's own body (the updates of a list of positions) inside the transaction DBUtil opens. */
public final class UpsertPositionsContinuation implements Function1<Continuation<? super kotlin.Unit>, Object> {
    public final PerpsPositionDao dao;
    public final List<OrderEvent> positions;

    public UpsertPositionsContinuation(PerpsPositionDao dao, List<OrderEvent> positions, Continuation<?> continuation) {
        this.dao = dao;
        this.positions = positions;
    }

    @Override
    public final Object invoke(Continuation<? super kotlin.Unit> continuation) {
        return PerpsPositionDao.DefaultImpls.upsertPositions(this.dao, this.positions, continuation);
    }
}
