package unnamed;

import kotlin.coroutines.Continuation;

import java.util.Objects;

import kotlin.coroutines.CoroutineContext;

/**
 * Continuation that keeps its coroutine context: Kotlin's ContinuationImpl, so that its dispatcher
 * intercepts it (caching the intercepted form) and a frame resumed from another thread goes on on
 * the dispatcher's thread.
 */
public abstract class ContextualContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    private final CoroutineContext _context;

    public ContextualContinuation(Continuation completion) {
        super(completion);
        // With a null completion the context is null, and getContext then throws.
        this._context = completion != null ? completion.getContext() : null;
    }

    @Override
    public CoroutineContext getContext() {
        CoroutineContext coroutineContext = this._context;
        Objects.requireNonNull(coroutineContext);
        return coroutineContext;
    }

    /**
     * Uses the given context as is, so it can differ from the completion's context.
     */
    public ContextualContinuation(Continuation completion, CoroutineContext coroutineContext) {
        super(completion, coroutineContext);
        this._context = coroutineContext;
    }
}
