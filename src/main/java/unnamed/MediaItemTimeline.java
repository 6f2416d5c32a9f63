package unnamed;

public final class MediaItemTimeline extends ForwardingTimeline {
    public final MediaSourceSpec mediaItem;

    public MediaItemTimeline(Timeline timeline, MediaSourceSpec mediaSourceSpec) {
        super(timeline);
        this.mediaItem = mediaSourceSpec;
    }

    @Override
    public final Window2 getWindow(int i, Window2 window2, long j) {
        super.getWindow(i, window2, j);
        // Each window reports this stored media spec, while every other window field comes from
        // the wrapped timeline.
        window2.timeline = this.mediaItem;
        MediaItemSource mediaItemSource = window2.timeline.source;
        return window2;
    }
}
