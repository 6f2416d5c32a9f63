package unnamed;

import kotlin.coroutines.Continuation;

/** Owner of the suspending calls whose frames are CloseableContinuation, ResumeContinuation3 and ResumableContinuation. */
public interface ContinuationOwner {
    Object useResource(int flags, Continuation<?> continuation);

    Object execute(Object argument, Continuation<?> continuation);

    Object continueWith(Continuation<?> continuation);
}
