package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * A coroutine context element with a single shared KEY, so a context holds at most one.
 */
public final class ContextKeyElement implements CoroutineContext.Element {

    public static final PlatformHelper KEY = new PlatformHelper((byte) 18);

    @Override
    public final Object fold(Object initial, Function2 operation) {
        // fold, get, minusKey and plus use the shared default element helpers with this element.
        return kotlin.coroutines.e.a(this, initial, operation);
    }

    @Override
    public final CoroutineContext.Element get(kotlin.coroutines.f key) {
        return kotlin.coroutines.e.b(this, key);
    }

    @Override
    public final kotlin.coroutines.f getKey() {
        return KEY;
    }

    @Override
    public final CoroutineContext minusKey(kotlin.coroutines.f key) {
        return kotlin.coroutines.e.c(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return kotlin.coroutines.e.d(context, this);
    }
}
