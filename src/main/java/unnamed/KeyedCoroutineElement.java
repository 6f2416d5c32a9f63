/*
 * Base coroutine context element whose shared Key is a TaggedValueHolder built with tag 16.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public abstract class KeyedCoroutineElement implements CoroutineContext.Element {
    public static final TaggedValueHolder Key = new TaggedValueHolder((byte) 16);
}
