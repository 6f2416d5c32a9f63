package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Continuation wrapper for the dispatchPreFling suspend function.
 */
public final class LongPairContinuation extends ContextualContinuation {
    public int label;
    public Object result;
    public final NestedScrollCoordinator owner;

    /**
     * Constructor.
     *
     * @param owner The owner object
     * @param completion Completion continuation
     */
    public LongPairContinuation(final NestedScrollCoordinator owner, final ContextualContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    /**
     * Invokes the underlying suspend function.
     *
     * @param result Result from previous suspend call
     * @return Result object (or COROUTINE_SUSPENDED)
     */
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;

        // Setting the sign bit marks this as a resumed call, so dispatchPreFling reuses this
        // continuation's saved state.
        this.label |= Integer.MIN_VALUE;

        // The zero arguments are not used on resume; state is restored from this continuation.
        return owner.dispatchPreFling(0L, 0L, this);
    }
}
