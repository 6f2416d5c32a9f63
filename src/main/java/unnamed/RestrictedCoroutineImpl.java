/*
 * Base continuation for coroutines with restricted suspension: construction rejects any completion
 * whose context is not EmptyCoroutineContext, and getContext always reports EmptyCoroutineContext.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public abstract class RestrictedCoroutineImpl extends BaseContinuation {

    public RestrictedCoroutineImpl(Continuation coroutineContinuation2) {
        super(coroutineContinuation2);
        // A null completion is accepted and skips the check.
        if (coroutineContinuation2 != null && coroutineContinuation2.getContext() != EmptyCoroutineContext.INSTANCE) {
            Logger3.error("Coroutines with restricted suspension must have EmptyCoroutineContext");
            // throw null raises a NullPointerException, so construction fails after the error has
            // been logged.
            throw null;
        }
    }

    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
