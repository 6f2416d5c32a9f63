package unnamed;

import android.os.SystemClock;

/**
 * Media clock driven by SystemClock.elapsedRealtime; while stopped it reports accumulatedTime
 * unchanged.
 */
public final class ElapsedPlaybackClock implements PlaybackClock
{
    public final Clock2 clock;
    public pqe playbackParameters;
    public long accumulatedTime;
    public boolean running;
    public long startTime;

    public ElapsedPlaybackClock(final Clock2 clock) {
        this.clock = clock;
        this.playbackParameters = pqe.d;
    }

    @Override
    public final pqe c() {
        return this.playbackParameters;
    }

    @Override
    public final void e(final pqe playbackParameters) {
        // Folds the time elapsed so far into accumulatedTime first, so new parameters apply only
        // from now.
        if (this.running) {
            this.setOffset(this.p());
        }
        this.playbackParameters = playbackParameters;
    }

    /**
     * While running, restarts measurement from now so elapsed time is not counted twice.
     */
    public final void setOffset(final long accumulatedTime) {
        this.accumulatedTime = accumulatedTime;
        if (this.running) {
            this.clock.getClass();
            this.startTime = SystemClock.elapsedRealtime();
        }
    }

    public final void start() {
        // Repeated start calls keep the first start time.
        if (!this.running) {
            this.clock.getClass();
            this.startTime = SystemClock.elapsedRealtime();
            this.running = true;
        }
    }

    @Override
    public final long p() {
        final long accumulatedTime = this.accumulatedTime;
        if (!this.running) {
            return accumulatedTime;
        }
        this.clock.getClass();
        final long elapsed = SystemClock.elapsedRealtime() - this.startTime;
        final pqe params = this.playbackParameters;
        long mediaTime;
        // When params.a is exactly 1.0, elapsed milliseconds go through msToUs; otherwise elapsed
        // is scaled by params.c.
        if (params.a == 1.0f) {
            mediaTime = BinarySearch.msToUs(elapsed);
        }
        else {
            mediaTime = (long)(elapsed * params.c);
        }
        return mediaTime + accumulatedTime;
    }
}
