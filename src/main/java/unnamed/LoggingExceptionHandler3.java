/*
 * Coroutine exception handler that forwards every uncaught throwable to ErrorReporter.report and
 * does nothing else; the context key comes from the constructor caller, and the static report
 * reaches the same reporter directly.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class LoggingExceptionHandler3 extends kotlin.coroutines.AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public LoggingExceptionHandler3(CoroutineContext.Key<?> key) {
        super(key);
    }

    public static void report(Throwable th) {
        ErrorReporter.report(th);
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        LoggingExceptionHandler3 loggingExceptionHandler = ExceptionHandlers.LOGGING;
        ErrorReporter.report(th);
    }
}
