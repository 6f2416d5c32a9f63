package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A task whose suspending execute is resumed through FlaggedContinuation.
 */
public interface FlaggedTask {
    Object execute(Object first, int second, Object third, int fourth, int fifth, int sixth, Continuation continuation);
}
