/*
 * Coroutine exception handler that writes each uncaught throwable to AppLogger and then passes it
 * to ErrorReporter.
 */
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class LoggingExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    /**
     * The key passed in becomes this element's key in a coroutine context.
     */
    public LoggingExceptionHandler(CoroutineContext.Key<?> key) {
        super(key);
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable throwable) {
        AppLogger.INSTANCE.error(throwable);
        ErrorReporter.report(throwable);
    }
}
