package unnamed.collecting;

import kotlin.coroutines.Continuation;

/** Owner of the suspending collect whose frame is FlowCollectContinuation (ItemCollector names a write-scope suspend lambda and a forwarding receiver elsewhere). */
public interface ItemCollector {
    Object collect(Object action, Continuation<?> continuation);
}
