/*
 * A coroutine context element identified only by the shared static KEY. Every context operation
 * delegates to the standard Element default implementations, so it holds no data of its own.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import unnamed.coroutines.PlatformHelper;

public final class ContextKeyElement implements CoroutineContext.Element {

    /**
     * All instances share this one key. Adding a second instance to a context therefore replaces
     * the first, and get or minusKey with KEY finds or removes whichever instance is present.
     */
    public static final PlatformHelper KEY = new PlatformHelper((byte) 18);

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return CoroutineContext.Element.DefaultImpls.fold(this, initial, operation);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public final CoroutineContext.Key getKey() {
        return KEY;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }
}
