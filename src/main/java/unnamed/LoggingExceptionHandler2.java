/*
 * Coroutine exception handler that passes each exception it receives to
 * AppLogger.treeRoot.logError and ignores the context. The constructor's key decides its slot in a
 * coroutine context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class LoggingExceptionHandler2 extends kotlin.coroutines.AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        AppLogger.treeRoot.logError(exception);
    }

    public LoggingExceptionHandler2(CoroutineContext.Key<?> key) {
        super(key);
    }
}
