package unnamed;

import kotlin.coroutines.Continuation;

/**
 * The store whose suspend runPending PendingDatabaseContinuation is the frame of (the continuation
 * is passed last, as compiled suspend functions take it; the frame passes null for the first argument).
 */
public interface PendingStore {
    Object runPending(Object arg, Continuation continuation);
}
