package unnamed;

import kotlin.coroutines.Continuation;

import java.util.Objects;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

/**
 * Continuation that keeps its coroutine context and caches the intercepted form of itself.
 */
public abstract class ContextualContinuation extends BaseContinuation {
    private final CoroutineContext _context;
    private transient Continuation<Object> intercepted;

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

    public final Continuation<Object> intercepted() {
        Continuation<Object> cached = this.intercepted;
        // Intercepts only once. An interceptor that returns null leaves this continuation as its
        // own intercepted form.
        if (cached == null) {
            Continuation<Object> result = this;
            ContinuationInterceptor interceptor = (ContinuationInterceptor) getContext().get(ContinuationInterceptor.Key);
            if (interceptor != null && (result = interceptor.interceptContinuation(result)) == null) {
                result = this;
            }
            this.intercepted = result;
            return result;
        }
        return cached;
    }

    @Override
    public void releaseIntercepted() {
        Continuation<?> cached = this.intercepted;
        // Release is passed to the interceptor only when it actually wrapped this continuation.
        if (cached != null && cached != this) {
            CoroutineContext.Element element = getContext().get(ContinuationInterceptor.Key);
            Objects.requireNonNull(element);
            ((ContinuationInterceptor) element).releaseInterceptedContinuation(cached);
        }
        // After release, intercepted() returns this marker instead of intercepting again.
        this.intercepted = kotlin.coroutines.jvm.internal.CompletedContinuation.INSTANCE;
    }

    /**
     * Uses the given context as is, so it can differ from the completion's context.
     */
    public ContextualContinuation(Continuation completion, CoroutineContext coroutineContext) {
        super(completion);
        this._context = coroutineContext;
    }
}
