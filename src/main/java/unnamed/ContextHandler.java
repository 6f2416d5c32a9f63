package unnamed;

import kotlin.coroutines.Continuation;

/** Owner of the suspending handle call whose frame is ContextContinuation. */
public interface ContextHandler {
    Object handle(String input, String source, SafeImportSource token, Continuation<?> continuation);
}
