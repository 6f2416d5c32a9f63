/*
 * Wraps a media timeline and marks every period it returns as a placeholder. For a period whose
 * window is live, it also resets the period with its own id, uid, window index, duration and
 * position but with AdPlaybackState.NONE.
 */
package unnamed;

import androidx.media3.common.AdPlaybackState;
import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.ForwardingTimeline;

public final class PlaceholderHidingTimeline extends ForwardingTimeline {
    public final Timeline.Window window;

    public PlaceholderHidingTimeline(Timeline timeline) {
        super(timeline);
        this.window = new Timeline.Window();
    }

    @Override
    public final Timeline.Period getPeriod(int periodIndex, Timeline.Period period, boolean setIds) {
        Timeline timeline = this.timeline;
        Timeline.Period result = timeline.getPeriod(periodIndex, period, setIds);
        // The scratch window is reused across calls and is filled with a zero default position
        // projection.
        if(timeline.getWindow(result.windowIndex, this.window, 0L).isLive()) {
            result.set(period.id, period.uid, period.windowIndex, period.durationUs, period.positionInWindowUs, AdPlaybackState.NONE, true);
            return result;
        }
        result.isPlaceholder = true;
        return result;
    }
}
