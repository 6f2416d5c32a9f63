package unnamed.coroutines;

import kotlin.coroutines.CoroutineContext;

/** The merged PlatformHelper (left out) under its kinds' two built roles: ContextKeyElement's coroutine-context key, TextViewInputConnection's guard. */
public final class PlatformHelper implements CoroutineContext.Key {
    public PlatformHelper(byte kind) {
    }
}
