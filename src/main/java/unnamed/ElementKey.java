package unnamed;

import kotlin.coroutines.CoroutineContext;

/** The key a coroutine context element is found under; kind tells the variant. */
public final class ElementKey implements CoroutineContext.Key {
    public final byte kind;

    public ElementKey(byte kind) {
        this.kind = kind;
    }
}
