/*
 * Handles uncaught coroutine exceptions by passing each throwable to ErrorReporter.report; the
 * coroutine context argument is ignored, and the constructor's key is handed to the base element.
 */
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineErrorHandler2 extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    @Override
    public final void handleException(CoroutineContext context, Throwable e) {
        // Reading the field makes sure ExceptionHandlers is initialized.
        LoggingExceptionHandler3 exceptionHandler = ExceptionHandlers.handler;
        ErrorReporter.report(e);
    }

    public CoroutineErrorHandler2(CoroutineContext.Key<?> key) {
        super(key);
    }
}
