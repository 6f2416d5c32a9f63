/*
 * Tracks one period for a PeriodQueue: its uid, window index, the window sequence number it was
 * created with and, for ads, the full QueueKey. isCompatible compares an incoming QueueRequest
 * against that state. updateForTimeline remaps the window index after a timeline change, writing
 * into the owner's shared window and period objects.
 */
package unnamed;

public final class PeriodTracker {

    public final PeriodQueue owner;
    public final String uid;
    /**
     * Rewritten by updateForTimeline, and set to -1 once the tracked window no longer exists.
     */
    public int windowIndex;
    public long requestedPositionUs;

    /** Only kept when the given position is an ad. */
    public QueueKey position;

    /**
     * prepared and released are neither read nor written by this class.
     */
    public boolean prepared;
    public boolean released;

    public PeriodTracker(
        PeriodQueue pMediaPeriodQueue,
        String pUid,
        int pWindowIndex,
        QueueKey position) {
      owner = pMediaPeriodQueue;
      uid = pUid;
      windowIndex = pWindowIndex;
      // -1 marks a tracker created without a key; isCompatible then returns false for any non-null
      // periodId.
      this.requestedPositionUs =
          (position == null) ? -1L : position.windowSequenceNumber;
      if (position != null && position.isAd()) {
        this.position = position;
      }
    }

    public boolean isCompatible(
        QueueRequest playbackInfo) {
      QueueKey periodId = playbackInfo.periodId;
      ConfigHolder11 timeline = playbackInfo.timeline;
      // With no period id only the window index counts: a different window returns true and the
      // same window returns false.
      if (periodId == null) {
        if (this.windowIndex == playbackInfo.windowIndex) {
          return false;
        }
      } else {
        long requestedPositionUs = this.requestedPositionUs;
        if (requestedPositionUs == -1L) {
          return false;
        }
        // A later sequence number skips the ad checks and returns true; an equal or earlier one
        // needs the tracked ad key to decide.
        if (periodId.windowSequenceNumber <= requestedPositionUs) {
          QueueKey position = this.position;
          if (position == null) {
            return false;
          }
          int currentAdGroupIndex = position.adGroupIndex;
          int currentPeriodIndex = timeline.getIndexOfPeriod(periodId.periodUid);
          int trackedPeriodIndex = timeline.getIndexOfPeriod(position.periodUid);
          // An earlier sequence number than the tracked ad's, or an earlier period in the
          // timeline, gives false.
          if (periodId.windowSequenceNumber < position.windowSequenceNumber
              || currentPeriodIndex < trackedPeriodIndex) {
            return false;
          }
          // A later period skips this block and returns true. In the same period, ads compare by
          // group and then by index: tracked group 1 ad 0 against request group 1 ad 2 gives true,
          // but against group 1 ad 0 or group 0 it gives false. Content compares its next ad
          // group, where -1 means none follows.
          if (currentPeriodIndex <= trackedPeriodIndex) {
            if (periodId.isAd()) {
              int requestedAdGroupIndex = periodId.adGroupIndex;
              int requestedAdIndex = periodId.adIndexInAdGroup;
              if (requestedAdGroupIndex <= currentAdGroupIndex
                  && (requestedAdGroupIndex != currentAdGroupIndex
                      || requestedAdIndex <= position.adIndexInAdGroup)) {
                return false;
              }
            } else {
              int nextAdGroupIndex = periodId.nextAdGroupIndex;
              if (nextAdGroupIndex != -1 && nextAdGroupIndex <= currentAdGroupIndex) {
                return false;
              }
            }
          }
        }
      }
      return true;
    }

    /** Moves the tracked window to the new timeline and returns whether it is still valid there. */
    public boolean updateForTimeline(
        ConfigHolder11 oldTimeline, ConfigHolder11 newTimeline) {
      int newWindowIndex = windowIndex;
      search: {
        // An index past the old timeline's windows is kept if the new timeline still has that many
        // windows, and becomes -1 otherwise.
        if (newWindowIndex < oldTimeline.getWindowCount()) {
          TimelineWindow window = owner.window;
          // Fills the owner's shared window object in place, overwriting what it held before.
          oldTimeline.getWindow(newWindowIndex, window);
          // Look for the first period of the old window that still exists in the new timeline.
          for (int periodIndex = window.firstPeriodIndex; periodIndex <= window.lastPeriodIndex; periodIndex++) {
            int newPeriodIndex = newTimeline.getIndexOfPeriod(oldTimeline.getUidOfPeriod(periodIndex));
            if (newPeriodIndex != -1) {
              newWindowIndex = newTimeline.getPeriod(newPeriodIndex, owner.period, false).windowIndex;
              break search;
            }
          }
          // No period of the old window survived, so the tracker maps to no window.
          newWindowIndex = -1;
        } else if (newWindowIndex >= newTimeline.getWindowCount()) {
          newWindowIndex = -1;
        }
      }
      this.windowIndex = newWindowIndex;
      if (newWindowIndex != -1) {
        // An ad tracker also needs its ad's period to exist in the new timeline; a content tracker
        // needs only the window.
        return position == null || newTimeline.getIndexOfPeriod(position.periodUid) != -1;
      }
      return false;
    }
  }
