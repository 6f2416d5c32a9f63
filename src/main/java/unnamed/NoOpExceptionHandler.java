/*
 * Coroutine context element stored under the key given at construction; it handles uncaught
 * coroutine exceptions by doing nothing with them.
 */
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class NoOpExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public NoOpExceptionHandler(CoroutineContext.Key key) {
        super(key);
    }

    // Exceptions are deliberately ignored.
    @Override
    public final void handleException(CoroutineContext context, Throwable throwable) {
    }
}
