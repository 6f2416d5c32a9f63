/*
 * Receives player, media-source and DRM callbacks and forwards most of them to registered
 * listeners, each with a snapshot of when and where in playback it happened. A callback builds a
 * QueueRequest through currentWindowEventTime, currentPlaybackEventTime or eventTimeForWindow,
 * then sendEvent stores it in eventTimes under an event id and dispatches the invocation through
 * the ListenerRegistry. createEventTime builds each snapshot from elapsed realtime, the chosen
 * timeline, window and period, a position and the player's current state. queueState holds the
 * current and reading period ids and the period-to-timeline lookup, and is refreshed on
 * discontinuities and timeline refreshes. setPlayer must run before any event-sending callback,
 * since every event-time path dereferences player.
 */
package unnamed;

import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;

import java.io.IOException;

public final class MediaEventReporter implements PlayerEventListener, SourceEventListener, DrmEventListener {
    /**
     * Used to create the handler and checked for null; the realtime stamp itself is read from
     * SystemClock.
     */
    public final TimeSource clock;
    /**
     * Null until setPlayer; the event-time methods fail with NullPointerException while it is
     * unset.
     */
    public MapController player;
    /**
     * Bound to the current looper at construction, then replaced in setPlayer by a registry on the
     * application looper that keeps the old entries and options.
     */
    public ListenerRegistry listeners;
    /**
     * Reset to false by a position discontinuity whose reason is 1.
     */
    public boolean suppressEvents;
    public LooperHandler handler;
    /**
     * Scratch Period reused for getPeriod lookups and shared with queueState as its sharedPeriod.
     */
    public final Period timeline;
    /**
     * Scratch window filled by getWindow when createEventTime needs a window's default position.
     */
    public final TimelineWindow period;
    public final ComponentContainer queueState;
    /**
     * Maps each event id to the last event time sent under it; a later event with the same id
     * overwrites the entry.
     */
    public final SparseArray eventTimes;

    public MediaEventReporter(TimeSource clock2) {
        this.clock = clock2;
        this.listeners = new ListenerRegistry(AudioDescriptorHelper.currentLooper());
        this.timeline = new Period();
        this.period = new TimelineWindow();
        ComponentContainer state = new ComponentContainer();
        state.sharedPeriod = timeline;
        ListCursor emptyCursor = CollectionBuilderSource.emptyCursor;
        // The queue starts empty, which lets the first setPlayer call pass its state check.
        state.queue = ImmutableItems.EMPTY;
        state.timelines = ImmutableLookup.EMPTY;
        this.queueState = state;
        this.eventTimes = new SparseArray();
    }

    @Override
    public final void onItemsChanged(MediaSourceSpec mediaItems,
                                    int event) {
        QueueRequest eventTime = currentWindowEventTime();
        sendEvent(eventTime, 1, new PlayerChangeAction((byte) 13));
    }

    @Override
    public final void onMediaItemTransition(EmptyTimeline mediaItem) {
        QueueRequest eventTime = currentWindowEventTime();
        sendEvent(eventTime, 14, new PlayerNoticeAction((byte) 10));
    }

    @Override
    public final void onLoadingChanged(boolean isLoading) {
        QueueRequest eventTime = currentWindowEventTime();
        sendEvent(eventTime, 9, new PlayerNoticeAction((byte) 8));
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackFailure playbackParameters) {
        QueueKey mediaPeriodId;
        QueueRequest eventTime;
        // A SourceFailure that names a period is timed against that period; any other failure, or
        // one with no period id, uses the current window.
        if (playbackParameters instanceof SourceFailure
                && (mediaPeriodId = ((SourceFailure) playbackParameters).mediaPeriodId) != null) {
            eventTime = eventTimeForPeriod(mediaPeriodId);
        } else {
            eventTime = currentWindowEventTime();
        }
        // This and onTimelineChanged both send under id 10, so eventTimes keeps only whichever
        // came last.
        sendEvent(eventTime, 10, new ErrorEventAction(eventTime, playbackParameters));
    }

    @Override
    public final void onTimelineChanged(PlaybackFailure playbackException) {
        QueueKey mediaPeriodId;
        QueueRequest eventTime;
        if (playbackException instanceof SourceFailure
                && (mediaPeriodId = ((SourceFailure) playbackException).mediaPeriodId) != null) {
            eventTime = eventTimeForPeriod(mediaPeriodId);
        } else {
            eventTime = currentWindowEventTime();
        }
        sendEvent(eventTime, 10, new PlayerChangeAction((byte) 22));
    }

    @Override
    public final void onPositionDiscontinuity(int reason,
                                              PlayerPosition oldPosition,
                                              PlayerPosition newPosition) {
        // Only reason 1 touches suppressEvents; other reasons leave it unchanged.
        if (reason == 1) {
            this.suppressEvents = false;
        }

        MapController player = this.player;
        player.getClass();
        ComponentContainer container = this.queueState;
        // The current period is recomputed from the player before the event time is built, so the
        // event reflects the position after the jump.
        container.currentPeriodId = ComponentContainer.resolveCurrentPeriod(player, (CollectionBuilderSource) container.queue, (QueueKey) container.playingPeriodId, (Period) container.sharedPeriod);
        QueueRequest eventTime = currentWindowEventTime();
        sendEvent(eventTime, 11, new DiscontinuityAction(eventTime, reason, oldPosition, newPosition));
    }

    @Override
    public final void onPlaybackRateChanged(int playbackRate) {
        QueueRequest eventTime = currentWindowEventTime();
        sendEvent(eventTime, 8, new PlayerNoticeAction((byte) 4));
    }

    @Override
    public final void onVolumeChanged(float volume) {
        // Timed against the reading period rather than the current one, like the other
        // currentPlaybackEventTime callers.
        QueueRequest eventTime = currentPlaybackEventTime();
        sendEvent(eventTime, 22, new PlayerChangeAction((byte) 14));
    }

    @Override
    public final void onAudioAttributesChanged(AudioConfig audioAttributes) {
        QueueRequest eventTime = currentWindowEventTime();
        sendEvent(eventTime, 29, new PlayerNoticeAction((byte) 21));
    }

    @Override
    public final void onMediaItemChanged(EmptyTimeline mediaItem) {
        QueueRequest eventTime = currentWindowEventTime();
        sendEvent(eventTime, 15, new PlayerNoticeAction((byte) 25));
    }

    @Override
    public final void onAvailableCommandsChanged(CommandSet commands) {
        QueueRequest eventTime = currentWindowEventTime();
        sendEvent(eventTime, 12, new PlayerChangeAction((byte) 12));
    }

    @Override
    public final void onPlayerError(PlayerErrorInfo error) {
        QueueRequest eventTimeForPeriod = currentWindowEventTime();
        sendEvent(eventTimeForPeriod, 19, new PlayerStateAction((byte) 0));
    }

    @Override
    public final void onMetadata(MetadataBundle metadata) {
        QueueRequest eventTime = currentWindowEventTime();
        sendEvent(eventTime, 28, new PlayerChangeAction((byte) 17));
    }

    @Override
    public final void onTracksInfoChanged(TrackInfo tracks) {
        QueueRequest eventTime = currentWindowEventTime();
        sendEvent(eventTime, 2, new PlayerChangeAction((byte) 21));
    }

    /**
     * This callback and the other empty ones send and record nothing.
     */
    @Override
    public final void onRenderedFirstFrame() {
    }

    /**
     * Looks up the period's timeline in queueState and, if found, takes the window index from that
     * timeline's period entry using the scratch Period. With a null id or an unknown period, it
     * falls back to the player's current window and timeline.
     */
    public final QueueRequest eventTimeForPeriod(QueueKey mediaPeriodId) {
        player.getClass();
        Timeline timeline;
        if (mediaPeriodId == null) {
            timeline = null;
        } else {
            ImmutableLookup periodTimelines = (ImmutableLookup) queueState.timelines;
            timeline = (Timeline) periodTimelines.get(mediaPeriodId);
        }

        if (mediaPeriodId != null && timeline != null) {
            return createEventTime(timeline, timeline.getPeriod(mediaPeriodId.periodUid, this.timeline).windowIndex, mediaPeriodId);
        } else {
            int windowIndex = player.getCurrentWindowIndex();
            Timeline currentTimeline = player.getCurrentTimeline();
            // For example, window index 3 with a 3-window timeline is out of range, so the event
            // is built against Timeline.EMPTY.
            boolean windowOutOfBounds = windowIndex >= currentTimeline.getWindowCount();
            if (windowOutOfBounds) {
                currentTimeline = Timeline.EMPTY;
            }

            return createEventTime(currentTimeline, windowIndex, null);
        }
    }

    public final QueueRequest currentWindowEventTime() {
        return eventTimeForPeriod((QueueKey)this.queueState.currentPeriodId);
    }

    @Override
    public final void onAudioSessionIdChanged(int sessionId) {
    }

    @Override
    public final void onCues(CueList cues) {
        QueueRequest eventTime = currentWindowEventTime();
        // Cues and metadata changes both use id 27 and overwrite each other's entry in eventTimes.
        sendEvent(eventTime, 27, new PlayerNoticeAction((byte) 1));
    }

    @Override
    public final void onMetadataChanged(ImmutableItems metadatas) {
        QueueRequest eventTime = currentWindowEventTime();
        sendEvent(eventTime, 27, new PlayerChangeAction(eventTime, metadatas));
    }

    @Override
    public final void onReadingStopped(int windowIndex, QueueKey mediaPeriodId) {
        QueueRequest eventTimeForWindow = eventTimeForWindow(windowIndex, mediaPeriodId);
        // Ids from 1000 upward are used by the callbacks that carry a window index and a period
        // id.
        sendEvent(eventTimeForWindow, 1027, new PlayerNoticeAction((byte) 7));
    }

    @Override
    public final void onRequestStarted(int windowIndex, QueueKey mediaPeriodId, RequestSpec loadEventInfo, MediaLoadInfo mediaLoadData) {
        QueueRequest eventTimeForWindow = eventTimeForWindow(windowIndex, mediaPeriodId);
        sendEvent(eventTimeForWindow, 1002, new PlayerChangeAction((byte) 27));
    }

    @Override
    public final void onRepeatModeChanged(int repeatMode) {
        QueueRequest eventTime = currentWindowEventTime();
        sendEvent(eventTime, 6, new PlayerChangeAction((byte) 20));
    }

    @Override
    public final void onRequestDecouplingStarted(int windowIndex, QueueKey mediaPeriodId, RequestSpec loadEventInfo, MediaLoadInfo mediaLoadData, IOException exception, boolean wasCanceled) {
        QueueRequest eventTimeForWindow = eventTimeForWindow(windowIndex, mediaPeriodId);
        sendEvent(eventTimeForWindow, 1003, new LoadErrorAction(eventTimeForWindow, loadEventInfo, mediaLoadData, exception, wasCanceled));
    }

    @Override
    public final void onProgress(int windowIndex, QueueKey mediaPeriodId, RequestSpec loadEventInfo, MediaLoadInfo mediaLoadData, int reason) {
        sendEvent(eventTimeForWindow(windowIndex, mediaPeriodId), 1000, new PlayerNoticeAction((byte) 19));
    }

    @Override
    public final void onSeekStarted(int windowIndex, QueueKey mediaPeriodId, RequestSpec loadEventInfo, MediaLoadInfo mediaLoadData) {
        QueueRequest eventTime = eventTimeForWindow(windowIndex, mediaPeriodId);
        sendEvent(eventTime, 1001, new PlayerNoticeAction((byte) 2));
    }

    @Override
    public final void onPlayWhenReadyChanged(int playBackState, boolean previousPlayWhenReady) {
        QueueRequest eventTime = currentWindowEventTime();
        sendEvent(eventTime, 5, new PlayerChangeAction((byte) 23));
    }

    @Override
    public final void onDeviceInfoChanged(PendingState deviceInfo) {
        QueueRequest eventTime = currentWindowEventTime();
        sendEvent(eventTime, 13, new PlayerStateAction((byte) 11));
    }

    @Override
    public final void onEvents(PlayerInstance player, KeyWrapper events) {
    }

    @Override
    public final void onConnectionAcquired(int windowIndex, QueueKey mediaPeriodId, MediaLoadInfo loadEventInfo) {
        sendEvent(eventTimeForWindow(windowIndex, mediaPeriodId), 1005, new PlayerNoticeAction((byte) 5));
    }

    @Override
    public final void onConnectionReleased(int windowIndex, QueueKey mediaPeriodId, MediaLoadInfo loadEventInfo) {
        QueueRequest eventTimeForWindow = eventTimeForWindow(windowIndex, mediaPeriodId);
        sendEvent(eventTimeForWindow, 1004, new EventBridge(eventTimeForWindow, loadEventInfo, (byte) 11));
    }

    @Override
    public final void onStreamTypeChanged(int streamType) {
        QueueRequest eventTime = currentWindowEventTime();
        sendEvent(eventTime, 4, new PlayerChangeAction((byte) 28));
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        QueueRequest eventTime = currentWindowEventTime();
        sendEvent(eventTime, 3, new PlayerStateAction((byte) 8));
    }

    @Override
    public final void onTimelineRefreshed(Timeline timeline, int reason) {
        MapController player = this.player;
        player.getClass();
        ComponentContainer container = this.queueState;
        container.currentPeriodId = ComponentContainer.resolveCurrentPeriod(player, (CollectionBuilderSource) container.queue, (QueueKey) container.playingPeriodId, (Period) container.sharedPeriod);
        container.updateTimeline(player.getCurrentTimeline());
        QueueRequest eventTime = currentWindowEventTime();
        sendEvent(eventTime, 0, new PlayerStateAction((byte) 12));
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    /**
     * The event time is stored before dispatch; an id of -1 is stored and dispatched like any
     * other.
     */
    public final void sendEvent(QueueRequest eventTime, int i2, ListenerInvocation listenerInvocation) {
        this.eventTimes.put(i2, eventTime);
        this.listeners.dispatch(i2, listenerInvocation);
    }

    @Override
    public final void onIsLoadingChanged(boolean isLoading) {
        QueueRequest eventTime = this.currentPlaybackEventTime();
        sendEvent(eventTime, 23, new PlayerStateAction((byte) 5));
    }

    @Override
    public final void onDeviceVolumeChanged(int volume, boolean muted) {
        QueueRequest eventTime = currentWindowEventTime();
        sendEvent(eventTime, 30, new PlayerNoticeAction((byte) 17));
    }

    @Override
    public final void onFrameSizeChanged(FrameSize frameSize) {
        QueueRequest eventTime = currentPlaybackEventTime();
        sendEvent(eventTime, 25, new SizeEventAction(eventTime, frameSize));
    }

    @Override
    public final void onDrmError(int windowIndex, QueueKey mediaPeriodId, Exception error) {
        sendEvent(eventTimeForWindow(windowIndex, mediaPeriodId), 1024, new PlayerNoticeAction((byte) 0));
    }

    /**
     * A period id found in the timeline lookup is handed to eventTimeForPeriod, which ignores
     * windowIndex. An unknown period id gets the empty timeline with the given index. A null id
     * uses the player's timeline when the index is in range.
     */
    public final QueueRequest eventTimeForWindow(int windowIndex, QueueKey mediaPeriodId) {
        player.getClass();
        if (mediaPeriodId != null) {
            ComponentContainer container = this.queueState;
            ImmutableLookup periodIdToTimeline = (ImmutableLookup) container.timelines;
            Timeline timeline = (Timeline) periodIdToTimeline.get(mediaPeriodId);
            if (timeline != null) {
                return eventTimeForPeriod(mediaPeriodId);
            } else {
                // Because the timeline is empty, createEventTime drops the period id, so this
                // event carries only the window index.
                return createEventTime(Timeline.EMPTY, windowIndex, mediaPeriodId);
            }
        } else {
            Timeline v = player.getCurrentTimeline();
            boolean windowOutOfBounds = windowIndex >= v.getWindowCount();
            if (windowOutOfBounds) v = Timeline.EMPTY;

            return createEventTime(v, windowIndex, null);
        }
    }

    /**
     * The position is chosen by case. For an ad period it is the player's current position, but
     * only when the window, ad group and ad index all match the player, otherwise 0. For the
     * player's current window it is the content position. For another window of a non-empty
     * timeline it is that window's default position converted to milliseconds. In every other case
     * it is 0.
     */
    public final QueueRequest createEventTime(Timeline timeline, int windowIndex, QueueKey mediaPeriodId) {
        QueueKey timelineWindowDefineClass2 = null;
        if (timeline.isEmpty()) {
            timelineWindowDefineClass2 = null;
        } else {
            timelineWindowDefineClass2 = mediaPeriodId;
        }
        this.clock.getClass();
        long realTimeMs = SystemClock.elapsedRealtime();
        // The event counts as the player's latest window only if its timeline equals the player's
        // current one and the window indices match.
        boolean isInTimeline = timeline.equals(player.getCurrentTimeline());
        boolean isLatestWindow = isInTimeline && windowIndex == player.getCurrentWindowIndex();
        long eventTimeMs = 0L;
        if (timelineWindowDefineClass2 != null && timelineWindowDefineClass2.isAd()) {
            boolean isCurrentAd = isLatestWindow && player.getCurrentAdGroupIndex() == timelineWindowDefineClass2.adGroupIndex
                    && player.getCurrentAdIndexInGroup() == timelineWindowDefineClass2.adIndexInGroup;
            if (isCurrentAd) {
                eventTimeMs = player.getCurrentPosition();
            }
        } else
        if (isLatestWindow) {
            eventTimeMs = player.getContentPosition();
        } else
        if (!timeline.isEmpty()) {
            eventTimeMs = timeline.getWindow(windowIndex, this.period, 0L).defaultPosition;
            eventTimeMs = AudioDescriptorHelper.toMillis(eventTimeMs);
        }

        ComponentContainer container = this.queueState;
        QueueKey queue = (QueueKey) container.currentPeriodId;
        // Besides the event's own timeline, window, period and position, the snapshot records the
        // player's current timeline, window, current period id, position and buffered duration.
        return new QueueRequest(
                realTimeMs,
                timeline,
                windowIndex,
                timelineWindowDefineClass2,
                eventTimeMs,
                player.getCurrentTimeline(),
                player.getCurrentWindowIndex(),
                queue,
                player.getCurrentPosition(),
                player.getBufferedDuration());

    }

    public final void setPlayer(MapController player2, Looper applicationLooper) {
        // A player may be replaced only while the queue is empty; the first call always passes
        // because player is null.
        Checks.checkState(this.player == null || ((CollectionBuilderSource) this.queueState.queue).isEmpty());
        this.player = player2;
        this.handler = this.clock.createHandler(applicationLooper, null);
        ListenerRegistry old = this.listeners;
        EventBridge bridge = new EventBridge(this, player2, (byte) 10);
        TimeSource c = this.clock;
        Checks.checkState(c != null);
        // The new registry keeps the old entries and options but runs on the application looper's
        // thread, with the bridge bound to this reporter and the new player.
        this.listeners = new ListenerRegistry(old.entries, applicationLooper, applicationLooper.getThread(), c, bridge, old.options);
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        QueueRequest eventTime = currentPlaybackEventTime();
        sendEvent(eventTime, 21, new PlayerNoticeAction((byte) 24));
    }

    @Override
    public final void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
        QueueRequest eventTime = currentWindowEventTime();
        sendEvent(eventTime, 18, new PlayerStateAction((byte) 2));
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
        QueueRequest eventTime = currentWindowEventTime();
        sendEvent(eventTime, 7, new PlayerChangeAction((byte) 18));
    }

    @Override
    public final void onPlaylistMetadataChanged(AudioAttributesWrapper mediaMetadata) {
        QueueRequest eventTime = currentPlaybackEventTime();
        sendEvent(eventTime, 20, new PlayerChangeAction((byte) 16));
    }

    /**
     * Uses the reading period id, unlike currentWindowEventTime, which uses the current period id.
     */
    public final QueueRequest currentPlaybackEventTime() {
        return eventTimeForPeriod((QueueKey) this.queueState.readingPeriodId);
    }

    @Override
    public final void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {
        QueueRequest eventTime = currentWindowEventTime();
        sendEvent(eventTime, 16, new PlayerStateAction((byte) 1));
    }

    @Override
    public final void onMediaPeriodCreated(int trackIndex, QueueKey mediaLoadData) {
        QueueRequest eventTime = eventTimeForWindow(trackIndex, mediaLoadData);
        sendEvent(eventTime, 1025, new PlayerNoticeAction((byte) 23));
    }

    @Override
    public final void onSurfaceSizeChanged(int state, int playbackState) {
        QueueRequest eventTime = currentPlaybackEventTime();
        sendEvent(eventTime, 24, new PlayerNoticeAction((byte) 9));
    }

    @Override
    public final void onPlayerStateChanged(int reason, boolean newPositionMs) {
        QueueRequest eventTime = currentWindowEventTime();
        sendEvent(eventTime, -1, new PlayerChangeAction((byte) 15));
    }

    @Override
    public final void onDrmKeysLoaded(int windowIndex, QueueKey mediaPeriodId, KeyLoadInfo keyInfo) {
        QueueRequest eventTime = eventTimeForWindow(windowIndex, mediaPeriodId);
        sendEvent(eventTime, 1023, new PlayerNoticeAction((byte) 14));
    }

    @Override
    public final void onSeekBackIncrementChanged(long seekBackIncrementMs) {
        QueueRequest eventTime = currentWindowEventTime();
        sendEvent(eventTime, 17, new PlayerStateAction((byte) 3));
    }

    @Override
    public final void onDrmSessionAcquired(int trackSelection, QueueKey load, int state) {
        QueueRequest eventTime = eventTimeForWindow(trackSelection, load);
        sendEvent(eventTime, 1022, new PlayerChangeAction(eventTime, state));
    }
}
