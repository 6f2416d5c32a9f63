/*
 * Estimates a video frame rate from frame timestamps and reports changes to a listener. Each
 * timestamp goes to currentMatcher; while that matcher is not synced, candidateMatcher receives
 * the same frames starting from the previous timestamp, and the two matchers are swapped once the
 * candidate syncs. updateFrameRate turns the current matcher's average frame duration into a rate,
 * or falls back to formatFrameRate, and notifies the listener only when the change passes a
 * threshold.
 */
package unnamed;

public final class FrameRateEstimator {
   /**
    * Is true while candidateMatcher is following frames that currentMatcher could not sync on.
    */
   public boolean switchToCandidate;
   /**
    * Counts consecutive frames since currentMatcher was last synced.
    */
   public int framesWithoutSync;
   public long frameCount;
   public final FrameRateListener listener;
   public FrameMatcher currentMatcher;
   public FrameMatcher candidateMatcher;
   /**
    * Holds the timestamp of the last accepted frame, or the sentinel value when no frame has been
    * seen yet.
    */
   public long lastFrameTimeNs;
   public float formatFrameRate;
   /**
    * Holds the last rate reported to the listener, or -1 when the rate is unknown.
    */
   public float frameRate;

   public FrameRateEstimator(FrameRateListener listener) {
      this.listener = listener;
      this.currentMatcher = new FrameMatcher();
      this.candidateMatcher = new FrameMatcher();
      this.lastFrameTimeNs = -9223372036854775807L;
      this.formatFrameRate = -1.0F;
      this.frameRate = -1.0F;
   }

   public final long getFrameDurationNs() {
      if (this.currentMatcher.isSynced()) {
         FrameMatcher matcher = this.currentMatcher;
         long matchingFrames = matcher.matchingFrameCount;
         if (matchingFrames == 0L) {
            return 0L;
         }
         return matcher.matchingFrameDurationSum / matchingFrames;
      }
      return -9223372036854775807L;
   }

   public final void onNextFrame(long frameTimeNs) {
      // A repeated timestamp is ignored entirely: it is not counted and does not reach either
      // matcher.
      if (frameTimeNs == this.lastFrameTimeNs) {
         return;
      }
      this.frameCount += 1L;
      this.currentMatcher.onNextFrame(frameTimeNs);
      boolean synced = this.currentMatcher.isSynced();
      if (synced) {
         this.switchToCandidate = false;
      } else if (this.lastFrameTimeNs != -9223372036854775807L) {
         if (this.switchToCandidate) {
            FrameMatcher candidate = this.candidateMatcher;
            long candidateFrames = candidate.frameCount;
            // Restart the candidate when its latest frame was an outlier.
            if (candidateFrames == 0L ? false : candidate.recentOutlierFlags[(int)((candidateFrames - 1L) % 15L)]) {
               this.candidateMatcher.reset();
               this.candidateMatcher.onNextFrame(this.lastFrameTimeNs);
            }
         } else {
            // Starts a fresh candidate seeded with the previous timestamp, so the first interval
            // it sees is the one just observed.
            this.candidateMatcher.reset();
            this.candidateMatcher.onNextFrame(this.lastFrameTimeNs);
         }
         this.switchToCandidate = true;
         this.candidateMatcher.onNextFrame(frameTimeNs);
      }
      // Promotes the candidate once it syncs; the old current matcher becomes the spare that is
      // reset for the next candidate.
      if (this.switchToCandidate && this.candidateMatcher.isSynced()) {
         FrameMatcher previous = this.currentMatcher;
         this.currentMatcher = this.candidateMatcher;
         this.candidateMatcher = previous;
         this.switchToCandidate = false;
      }
      this.lastFrameTimeNs = frameTimeNs;
      this.framesWithoutSync = !this.currentMatcher.isSynced() ? this.framesWithoutSync + 1 : 0;
      this.updateFrameRate();
   }

   public final void updateFrameRate() {
      boolean synced = this.currentMatcher.isSynced();
      float newFrameRate;
      if (synced) {
         FrameMatcher matcher = this.currentMatcher;
         long matchingFrames = matcher.matchingFrameCount;
         newFrameRate = (float)(1E09 / (matchingFrames != 0L ? matcher.matchingFrameDurationSum / matchingFrames : 0L));
      } else {
         newFrameRate = this.formatFrameRate;
      }
      float frameRate = this.frameRate;
      if (newFrameRate != frameRate) {
         if (newFrameRate != -1.0F) {
            if (frameRate != -1.0F) {
               // Uses a stricter threshold once at least 5 s of matched frame durations back the
               // estimate; from 30.0, a new rate of 30.05 is then dropped while 30.2 is reported.
               float threshold = synced && this.currentMatcher.matchingFrameDurationSum >= 5000000000L ? 0.1F : 1.0F;
               if (!(Math.abs(newFrameRate - frameRate) >= threshold)) {
                  return;
               }
            }
         } else if (this.framesWithoutSync < 30) {
            return;
         }
         this.frameRate = newFrameRate;
         this.listener.onFrameRateChanged(newFrameRate);
      }
   }
}
