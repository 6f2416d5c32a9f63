/*
 * Receives player events through default methods with empty bodies, so an implementer overrides
 * only the notifications it needs and ignores the rest. Some changes are reported in two forms,
 * such as onLoadingChanged beside onIsLoadingChanged, and onPlayerStateChanged beside
 * onPlaybackStateChanged and onPlayWhenReadyChanged.
 */
package unnamed;

public interface PlayerEventListener {
    default void onAudioAttributesChanged(AudioAttributesInfo audioAttributes) {
    }

    default void onAudioSessionIdChanged(int audioSessionId) {
    }

    default void onAvailableCommandsChanged(CommandSet commands) {
    }

    default void onCuesChanged(CueGroupInfo cues) {
    }

    default void onDeviceInfoChanged(DeviceInfoState deviceInfo) {
    }

    /**
     * Volume and mute state arrive together in one call.
     */
    default void onDeviceVolumeChanged(int volume, boolean muted) {
    }

    /**
     * Gets the player together with an events object in one call, unlike the single-change methods
     * here.
     */
    default void onEvents(PlayerHandle player, KeyWrapper events) {
    }

    default void onIsLoadingChanged(boolean isLoading) {
    }

    default void onIsPlayingChanged(boolean isPlaying) {
    }

    default void onMediaItemTransition(MediaItemEntry mediaItem, int reason) {
    }

    default void onLoadingChanged(boolean isLoading) {
    }

    default void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {
    }

    default void onMediaItemChanged(MediaItemInfo mediaItem) {
    }

    default void onMetadata(MetadataEntries metadata) {
    }

    default void onMediaMetadataChanged(MediaMetadataInfo mediaMetadata) {
    }

    default void onMetadataChanged(MetadataInfo metadata) {
    }

    /**
     * The reason comes first here, while onPlayerStateChanged puts the play-when-ready flag
     * second.
     */
    default void onPlayWhenReadyChanged(int reason, boolean playWhenReady) {
    }

    default void onPlaybackParametersChanged(PlaybackStateInfo playbackParameters) {
    }

    default void onPlaybackRateChanged(int rate) {
    }

    default void onPlaybackStateChanged(int playbackState) {
    }

    default void onPlaybackSuppressionReasonChanged(int reason) {
    }

    default void onPlayerError(PlaybackError error) {
    }

    default void onPlayerStateChanged(int playbackState, boolean playWhenReady) {
    }

    default void onPlaylistMetadataChanged(MediaMetadataInfo playlistMetadata) {
    }

    /**
     * Gets both the position before the jump and the position after it, along with a reason code.
     */
    default void onPositionDiscontinuity(int reason, PlaybackPosition oldPosition, PlaybackPosition newPosition) {
    }

    default void onRenderedFirstFrame() {
    }

    default void onRepeatModeChanged(int repeatMode) {
    }

    default void onSeekBackIncrementChanged(long seekBackIncrementMs) {
    }

    default void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
    }

    default void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    default void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
    }

    /**
     * Width and height arrive together in one call.
     */
    default void onSurfaceSizeChanged(int width, int height) {
    }

    default void onTimelineChanged(PlaybackStateInfo timeline) {
    }

    /**
     * Carries a reason code with the timeline, which onTimelineChanged does not.
     */
    default void onTimelineRefreshed(MediaTimeline timeline, int reason) {
    }

    default void onTrackSelectionParametersChanged(TrackSelectionSettings trackSelectionParameters) {
    }

    default void onVideoSizeChanged(VideoSizeInfo videoSize) {
    }

    default void onVolumeChanged(float volume) {
    }
}
