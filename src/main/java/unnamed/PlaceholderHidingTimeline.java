package unnamed;

public final class PlaceholderHidingTimeline extends ForwardingMediaTimeline {
    public final TimelineWindow window;

    public PlaceholderHidingTimeline(MediaTimeline timeline) {
        super(timeline);
        this.window = new TimelineWindow();
    }

    @Override
    public final TimelinePeriod getPeriod(int periodIndex, TimelinePeriod period, boolean setIds) {
        MediaTimeline timeline = this.timeline;
        TimelinePeriod result = timeline.getPeriod(periodIndex, period, setIds);
        if(timeline.getWindow(result.windowIndex, this.window, 0L).isLive()) {
            result.set(period.id, period.uid, period.windowIndex, period.durationUs, period.positionInWindowUs, AdPlaybackInfo.NONE, true);
            return result;
        }
        result.isPlaceholder = true;
        return result;
    }
}
