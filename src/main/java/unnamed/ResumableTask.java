package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A task whose suspending run is resumed through CoroutineResumer.
 */
public interface ResumableTask {
    Object run(int arg, Continuation continuation);
}
