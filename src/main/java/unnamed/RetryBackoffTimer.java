package unnamed;

public final class RetryBackoffTimer {
  public long deadlineMillis;
  public int attemptIndex;

  // Sets the next deadline from the current back-off step; the step stops advancing at index 4.
  public final void advance() {
    long roundBackOffMillis = NativeUnsafeAccessor.backoffMillis[attemptIndex];
    if (attemptIndex < 4) {
      attemptIndex++;
    }
    // Uses the monotonic clock in milliseconds, so compare the deadline against nanoTime-based
    // time, not wall-clock time.
    deadlineMillis = (System.nanoTime() / 1_000_000) + roundBackOffMillis;
  }
}
