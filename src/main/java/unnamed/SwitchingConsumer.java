/*
 * Applies one timeline change to the object it receives, in a way chosen by a byte tag. Tag 0
 * stores it as a session's timeline, tag 1 calls onTimelineChanged on a listener, and any other
 * tag calls onPlaybackParametersChanged with the same value.
 */
package unnamed;

public final class SwitchingConsumer implements LifecycleEventMapper {
    public final byte classId2;
    public final TimelineChange value;

    /**
     * The request argument is not stored, and this constructor always selects tag 0.
     */
    public SwitchingConsumer(QueueRequest response, TimelineChange networkContent) {
        this.classId2 = (byte) 0;
        this.value = networkContent;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.classId2) {
            case 0:
                TimelineChange networkContent = this.value;
                ((PlaybackSession) ((SessionHandle) obj)).timeline = networkContent;
                return;
            case 1:
                TimelineChange networkContent2 = this.value;
                ((PlayerEventListener) obj).onTimelineChanged(networkContent2);
                return;
            default:
                TimelineChange networkContent3 = this.value;
                ((PlayerEventListener) obj).onPlaybackParametersChanged(networkContent3);
                return;
        }
    }

    public SwitchingConsumer(TimelineChange timelineChange, byte b) {
        this.classId2 = b;
        this.value = timelineChange;
    }
}
