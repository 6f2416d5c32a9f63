/*
 * Tracks a playback position in microseconds: while stopped it reports the stored offset, and
 * while running it adds the time since startTime to that offset, scaled by the current playback
 * speed. start records the starting point. setOffset replaces the offset and, when running,
 * restarts the measurement from now. setPlaybackParameters first folds the time played so far into
 * the offset, so a new speed applies only to time after the change.
 */
package unnamed;

import android.os.SystemClock;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.MediaClock;

public final class ElapsedPlaybackClock implements MediaClock
{
    public final Clock clock;
    public PlaybackParameters playbackParameters;
    /**
     * Position in microseconds at the moment startTime was taken; it is the whole result while not
     * running.
     */
    public long accumulatedTime;
    public boolean running;
    /**
     * Milliseconds from SystemClock.elapsedRealtime, meaningful only while running is true.
     */
    public long startTime;

    public ElapsedPlaybackClock(final Clock clock) {
        this.clock = clock;
        this.playbackParameters = PlaybackParameters.DEFAULT;
    }

    @Override
    public final PlaybackParameters getPlaybackParameters() {
        return this.playbackParameters;
    }

    @Override
    public final void setPlaybackParameters(final PlaybackParameters playbackParameters) {
        if (this.running) {
            // Without this rebase, the new speed would rescale the whole interval since startTime,
            // making the position jump when the speed changes mid-play.
            this.setOffset(this.getPositionUs());
        }
        this.playbackParameters = playbackParameters;
    }

    public final void setOffset(final long accumulatedTime) {
        this.accumulatedTime = accumulatedTime;
        if (this.running) {
            // The getClass call only fails fast on a null clock; the time itself is read from
            // SystemClock, not from clock.
            this.clock.getClass();
            this.startTime = SystemClock.elapsedRealtime();
        }
    }

    public final void start() {
        // A second start while running keeps the first startTime, so no elapsed time is lost.
        if (!this.running) {
            this.clock.getClass();
            this.startTime = SystemClock.elapsedRealtime();
            this.running = true;
        }
    }

    @Override
    public final long getPositionUs() {
        final long accumulatedTime = this.accumulatedTime;
        if (!this.running) {
            return accumulatedTime;
        }
        this.clock.getClass();
        final long elapsed = SystemClock.elapsedRealtime() - this.startTime;
        final PlaybackParameters params = this.playbackParameters;
        long mediaTime;
        // When params.speed is exactly 1.0, elapsed milliseconds go through msToUs; otherwise elapsed
        // is scaled by getMediaTimeUsForPlayoutTimeMs.
        if (params.speed == 1.0f) {
            mediaTime = BinarySearch.msToUs(elapsed);
        }
        else {
            // Media3 scales playout time by speed, so at speed 2.0, 250 ms elapsed becomes 500000
            // us before the offset is added.
            mediaTime = params.getMediaTimeUsForPlayoutTimeMs(elapsed);
        }
        return mediaTime + accumulatedTime;
    }
}
