package unnamed;

import kotlinx.coroutines.CoroutineExceptionHandler;

/** Holder of the shared coroutine exception handler that LoggingExceptionHandler3 and CoroutineErrorHandler2 read. */
public final class ExceptionHandlers {
    public static final LoggingExceptionHandler3 LOGGING = new LoggingExceptionHandler3(CoroutineExceptionHandler.Key);
    public static final LoggingExceptionHandler3 handler = LOGGING;
}
