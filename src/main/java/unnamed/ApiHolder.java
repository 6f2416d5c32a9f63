package unnamed;

import kotlin.coroutines.Continuation;

/** Owner of the suspending call whose frame is ContinuationForCall. */
public interface ApiHolder {
    Object call(Object request, int first, int second, Continuation<?> continuation);

    ObservableApi getApi();
}
