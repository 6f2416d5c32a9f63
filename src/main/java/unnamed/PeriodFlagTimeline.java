package unnamed;

public final class PeriodFlagTimeline extends g47 {

    public PeriodFlagTimeline(y5j timeline) {
        super(timeline);
    }

    @Override
    public TimelinePeriod f(int i, TimelinePeriod timelinePeriod, boolean z) {
        // The base fills the period first, then it is always marked as a placeholder.
        super.f(i, timelinePeriod, z);
        timelinePeriod.isPlaceholder = true;
        return timelinePeriod;
    }

    @Override
    public Window2 m(int i, Window2 window, long j) {
        // Windows are also always marked as placeholders after the base fills them.
        super.m(i, window, j);
        window.isPlaceholder = true;
        return window;
    }
}
