package unnamed.cleanup;

import kotlin.coroutines.Continuation;

/** Owner of the suspending drain whose frame is SuspendContinuation19 (ReferenceCleaner names a byte-kind class elsewhere). */
public interface ReferenceCleaner {
    Object drain(Continuation<?> continuation);
}
