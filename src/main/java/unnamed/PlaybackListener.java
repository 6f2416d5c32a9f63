/*
 * Receives playback events, each tagged with an EventContext except track selection, which gets
 * only an EventRecord. Every method has an empty default body, so an implementer overrides just
 * the events it needs and the rest are ignored.
 */
package unnamed;

public interface PlaybackListener {

    default void onBufferChanged(EventContext eventContext, long time, int start, int end) {}

    default void onCueDispatched(EventContext eventContext, long time, EventData eventData) {}

    default void onCueRemoved(EventContext eventContext, long time, EventData eventData) {}

    default void onDataLoaded(EventContext eventContext, long time, FrameMetadata frameMetadata) {}

    default void onMetadata(EventContext eventContext, long time, EventState eventState) {}

    default void onPaused(EventContext eventContext) {}

    /**
     * onProgress and onRangeUpdated take a start and end pair rather than a single time.
     */
    default void onProgress(EventContext eventContext, long start, long end) {}

    default void onRangeUpdated(EventContext eventContext, long start, long end) {}

    default void onSeekCompleted(EventContext eventContext, long time) {}

    default void onStarted(EventContext eventContext) {}

    default void onStateChanged(EventContext eventContext, int state) {}

    default void onStopped(EventContext eventContext) {}

    default void onTrackSelected(EventRecord eventRecord) {}
}
