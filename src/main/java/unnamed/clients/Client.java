package unnamed.clients;

import kotlin.coroutines.Continuation;

/** Owner of the suspending execute steps whose frames are SuspendContinuation4 and ResumeContinuation (Client names a billing and a WebRTC client elsewhere). */
public interface Client {
    Object execute(String name, boolean flag, Continuation<?> continuation);

    Object execute(ClientRequest request, Continuation<?> continuation);
}
