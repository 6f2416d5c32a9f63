/*
 * Immutable triple of a count, a timestamp and a duration, which the constructor takes in that
 * order.
 */
package unnamed;

public final class TimedCount {
    public final long timestamp;
    public final int count;
    public final long duration;

    public TimedCount(int mSubscribers, long mLastTime, long mSampleSum) {
        this.timestamp = mLastTime;
        this.count = mSubscribers;
        this.duration = mSampleSum;
    }
}
