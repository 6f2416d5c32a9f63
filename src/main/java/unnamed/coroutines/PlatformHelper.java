package unnamed.coroutines;

import kotlin.coroutines.CoroutineContext;

public final class PlatformHelper implements CoroutineContext.Key {
    public PlatformHelper(byte kind) {
    }
}
