/*
 * Watches a player for playback stuck at or past the end of its duration. Each update reads the
 * current item, window, period, position and duration. While playback is progressing, update
 * schedules handler message 3 for when the item should end. Once playback is stuck, update starts
 * a wait of intervalMs, and if the same item, window and period are still stuck when the wait runs
 * out, it posts a PlaybackFailure wrapping a PlaybackTimeout to the service holder's event sink.
 * The pending and last fields carry the stuck state from one update to the next.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Objects;

public final class PlayerPositionTracker {
    public boolean pending;
    public long lastUpdateTime;
    public Object lastMediaItem;
    public int lastWindowIndex;
    public int lastPeriodIndex;

    public final PlaybackHost host;
    public final int intervalMs;

    public PlayerPositionTracker(PlaybackHost host, int intervalMs) {
        this.host = host;
        this.intervalMs = intervalMs;
    }

    public final void update() {
        PlaybackHost host = this.host;
        TimelinePeriod period = (TimelinePeriod) host.period;
        MessageHandler handler = (MessageHandler) host.handler;
        MapController mapController = (MapController) host.player;

        Timeline timeline = mapController.getTimeline();
        Object mediaItem = timeline.isEmpty() ? null : timeline.getUidOfPeriod(mapController.getCurrentItemIndex());
        int windowIndex = mapController.getWindowIndex();
        int periodIndex = mapController.getPeriodIndex();

        long position = mapController.getPosition();
        long duration;
        // With an item but no window index, the position is made relative to the period by
        // subtracting the period's offset in its window, and the duration comes from the period;
        // the microsecond values are converted by usToMs.
        if (mediaItem != null && windowIndex == -1) {
            timeline.getPeriodByUid(mediaItem, period);
            position -= BinarySearch.usToMs(period.positionInWindowUs);
            duration = BinarySearch.usToMs(period.durationUs);
        } else if (windowIndex != -1) {
            duration = mapController.getDuration();
        } else {
            // A sentinel for no known duration, which skips both scheduling branches below.
            duration = -9223372036854775807L;
        }

        boolean available = mapController.isPlaying();
        // Stuck means playing, with a known duration, at or past the end.
        if (available && duration != -9223372036854775807L && position >= duration) {
            long now = SystemClock.elapsedRealtime();
            int interval = intervalMs;
            // A fresh stuck state, or any change of item, window or period, restarts the wait
            // instead of counting toward a failure.
            if (!pending || !Objects.equals(mediaItem, lastMediaItem) || windowIndex != lastWindowIndex || periodIndex != lastPeriodIndex) {
                pending = true;
                lastUpdateTime = now;
                lastMediaItem = mediaItem;
                lastWindowIndex = windowIndex;
                lastPeriodIndex = periodIndex;
                // Existing message 3 entries are removed first, so only one is queued.
                handler.removeMessages(3);
                handler.sendEmptyMessageDelayed(3, interval);
                return;
            }
            // For example, with a 1000 ms interval, first seen stuck at 5000 ms and checked again
            // at 6200 ms: 1200 is at least 1000, so the failure is posted.
            if (now - lastUpdateTime >= interval) {
                ServiceHolder2 holder = (ServiceHolder2) host.serviceHolder;
                PlaybackTimeout timeout = new PlaybackTimeout(3, interval);
                holder.eventSink.post(new PlaybackFailure(2, timeout, 1003));
            }
        } else {
            handler.removeMessages(3);
            if (available && duration != -9223372036854775807L) {
                // The remaining time is scaled by playback speed; for example, 3000 ms left at
                // speed 2.0 gives a 1500 ms delay, rounded up by ceil.
                double delay = (double) ((duration - position) / mapController.getPlaybackParameters().speed);
                int delayMs = (int) Math.ceil(delay);
                handler.sendEmptyMessageDelayed(3, delayMs);
            }
            // Clearing pending means the next stuck detection starts a new wait.
            pending = false;
        }
    }
}
