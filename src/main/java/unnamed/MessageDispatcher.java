package unnamed;

import kotlin.coroutines.Continuation;

/** Owner of the suspending dispatch that DispatchContinuation resumes. */
public interface MessageDispatcher {
    Object dispatch(Object message, Continuation continuation);
}
