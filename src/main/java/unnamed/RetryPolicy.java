/*
 * Immutable retry setting: whether to retry, a delay in milliseconds, and whether to complete
 * without failure. The constructor rejects a policy that both retries and completes without
 * failure.
 */
package unnamed;

public final class RetryPolicy {
    public static final RetryPolicy IMMEDIATE = new RetryPolicy(0L, false, false);
    public static final RetryPolicy DELAYED;
    public static final RetryPolicy COMPLETE_WITHOUT_FAILURE;
    public final boolean shouldRetry;
    public final short delayMillis;
    public final boolean completeWithoutFailure;

    static {
        DELAYED = new RetryPolicy(500L, true, false);
        new RetryPolicy(100L, true, false);
        COMPLETE_WITHOUT_FAILURE = new RetryPolicy(0L, false, true);
    }

    public RetryPolicy(long delayMillis, boolean shouldRetry, boolean completeWithoutFailure) {
        this.shouldRetry = shouldRetry;
        // Narrowed to short, so only delays from 0 to 32767 ms keep their value. For example,
        // 40000 would be stored as -25536; 500 and 100 fit.
        this.delayMillis = (short) delayMillis;
        if (completeWithoutFailure) {
            // Throws IllegalArgumentException with this message if completeWithoutFailure and
            // shouldRetry are both true.
            androidx.core.util.Preconditions.checkArgument(
                    !shouldRetry,
                    "shouldRetry must be false when completeWithoutFailure is set to true");
        }
        this.completeWithoutFailure = completeWithoutFailure;
    }
}
