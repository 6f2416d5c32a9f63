package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A suspending source; run is resumed through its frame SuspendContinuation.
 */
public interface SuspendingSource {
    Object run(Continuation continuation);
}
