package unnamed;

import kotlin.coroutines.Continuation;

/** Owner of the suspending handleResponse whose frame is SuspendingContinuation3. */
public interface ApiResponseHandler {
    Object handleResponse(Object input, Continuation<?> continuation);
}
