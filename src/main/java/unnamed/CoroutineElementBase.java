/*
 * Base for coroutine context elements that all share one static ElementKey.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public abstract class CoroutineElementBase implements CoroutineContext.Element {
    public static final ElementKey KEY = new ElementKey((byte) 17);
}
