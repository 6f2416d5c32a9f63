package unnamed;

/**
 * Decides, from the state of a run that failed, whether and when to retry it (the camera
 * provider's retry policy); getTimeout is the total time allowed, 0 for none.
 */
public interface RetryStrategy {
    long getTimeout();

    RetryPolicy evaluate(RetrySnapshot retrySnapshot);
}
