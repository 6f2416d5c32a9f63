package unnamed.states;

import kotlin.coroutines.Continuation;

/** Owner of the suspending handleState whose frame is SuspendStateMachine (StateOwner names a fragment and a property elsewhere). */
public interface StateOwner {
    Object handleState(Object argument, Continuation<?> continuation);
}
