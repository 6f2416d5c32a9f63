package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class LoggingExceptionHandler3 extends kotlin.coroutines.a implements CoroutineExceptionHandler {
    public LoggingExceptionHandler3(kotlin.coroutines.f key) {
        super(key);
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        LoggingExceptionHandler3 loggingExceptionHandler = ExceptionHandlers.LOGGING;
        ErrorReporter.report(th);
    }
}
