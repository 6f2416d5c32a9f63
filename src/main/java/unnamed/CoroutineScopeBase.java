/*
 * Abstract CoroutineScope adding no members; subclasses must supply coroutineContext.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public abstract class CoroutineScopeBase implements CoroutineScope {
}
