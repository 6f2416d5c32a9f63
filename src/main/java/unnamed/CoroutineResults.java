package unnamed;

import kotlin.Result;
import kotlin.ResultKt;

/**
 * The raw result a coroutine frame is resumed with: the value itself, or a failure wrapping the
 * exception (as compiled frames see it).
 */
public final class CoroutineResults {
    private CoroutineResults() {
    }

    /** Rethrows the exception when the raw result is a failure; a value passes. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** The raw failure for an exception. */
    public static Object failure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /** The exception of a raw failure, or null for a value. */
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
