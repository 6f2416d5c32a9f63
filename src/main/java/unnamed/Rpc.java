package unnamed;

import kotlin.coroutines.Continuation;

/** The chain RPC client; only the suspending getNonce whose frame is GetNonceContinuation is named so far. */
public interface Rpc {
    Object getNonce(Object account, Continuation<?> continuation);
}
