package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A store whose suspending read runs under a mutex; LockContinuation resumes it.
 */
public interface LockedStore {
    Object read(Continuation continuation);
}
