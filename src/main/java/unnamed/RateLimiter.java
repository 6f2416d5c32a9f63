/*
 * Sets a per-window event allowance from a rate and a duration in microseconds. The duration is
 * divided by 1e6 into seconds. Example: duration 2,000,000 and rate 5 give maxCount round(5 × 2) =
 * 10 and interval 200000.
 */
package unnamed;

import androidx.media3.common.util.Assertions;

public final class RateLimiter {

  public final double interval;
  public final int maxCount;
  public final long duration;
  public final float rate;
  public int count;

  public RateLimiter(long duration, float rate, int count) {
    Assertions.checkArgument(duration > 0);
    Assertions.checkArgument(rate > 0);
    Assertions.checkArgument(0 < duration);
    this.duration = duration;
    this.rate = rate;
    // The floor of 1 means short windows still allow one event: duration 100,000 and rate 2 give
    // round(0.2) = 0, raised to 1.
    this.maxCount = Math.max(Math.round(rate * (duration / 1e6f)), 1);
    this.interval = 1e6f / rate;
  }

  /**
   * Returns a limiter with the same duration and rate.
   */
  public final RateLimiter copy() {
    return new RateLimiter(this.duration, this.rate, 0);
  }

  public final boolean isAvailable() {
    return this.count < this.maxCount;
  }
}
