package unnamed;

/** Wrapper class that applies a timeout to an existing retry strategy. */
public final class TimeoutDecorator implements RetryStrategy {

  public final long timeout;
  public final RetryStrategy delegate;

  /**
   * Constructs a {@code TimeoutDecorator} that applies a timeout to an existing retry strategy.
   *
   * @param timeout the total timeout, specified as a time interval.
   * @param delegate the underlying retry strategy to attempt before timing out.
   */
  public TimeoutDecorator(long timeout, RetryStrategy delegate) {
    // Zero is allowed and disables the timeout in evaluate.
    Checks.checkArgument("Timeout must be non-negative.", timeout >= 0);
    this.timeout = timeout;
    this.delegate = delegate;
  }

  @Override
  public final long getTimeout() {
    return timeout;
  }

  @Override
  public final RetryPolicy evaluate(RetrySnapshot retrySnapshot) {
    RetryPolicy policy = delegate.evaluate(retrySnapshot);
    // The wait is cut off when the delegate's delay would reach the timeout. For example, timeout
    // 1000, delay 300 and elapsed 700 give IMMEDIATE.
    if (timeout > 0 && retrySnapshot.elapsedMillis >= timeout - policy.delayMillis) {
      return RetryPolicy.IMMEDIATE;
    }
    return policy;
  }
}
