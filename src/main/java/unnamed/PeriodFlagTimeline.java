/*
 * Wraps a timeline and marks every period and window it returns as a placeholder, while every
 * other field comes unchanged from the wrapped timeline.
 */
package unnamed;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.ForwardingTimeline;

public final class PeriodFlagTimeline extends ForwardingTimeline {

    public PeriodFlagTimeline(Timeline timeline) {
        super(timeline);
    }

    @Override
    public Timeline.Period getPeriod(int i, Timeline.Period timelinePeriod, boolean z) {
        // The wrapped timeline fills the caller's object first, and only the isPlaceholder flag is
        // then overwritten.
        super.getPeriod(i, timelinePeriod, z);
        timelinePeriod.isPlaceholder = true;
        return timelinePeriod;
    }

    @Override
    public Timeline.Window getWindow(int i, Timeline.Window window, long j) {
        super.getWindow(i, window, j);
        window.isPlaceholder = true;
        return window;
    }
}
