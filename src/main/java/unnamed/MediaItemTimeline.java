/*
 * Timeline that forwards to a wrapped timeline but stamps every window it returns with one fixed
 * MediaItem.
 */
package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.ForwardingTimeline;

public final class MediaItemTimeline extends ForwardingTimeline {
    public final MediaItem mediaItem;

    public MediaItemTimeline(Timeline timeline, MediaItem mediaSourceSpec) {
        super(timeline);
        this.mediaItem = mediaSourceSpec;
    }

    @Override
    public final Timeline.Window getWindow(int i, Timeline.Window window2, long j) {
        super.getWindow(i, window2, j);
        // Overwrites whatever item the wrapped timeline filled in, for any window index, so the
        // reused window object always reports the stored item.
        window2.mediaItem = this.mediaItem;
        MediaItem.LocalConfiguration mediaItemSource = window2.mediaItem.localConfiguration;
        return window2;
    }
}
