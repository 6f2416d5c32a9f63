/*
 * Watches frames passed to a detector and logs a warning when frames with frameId -1 arrive
 * rapidly. The arrival time of each such frame goes into a sliding window of the last five, and
 * when those five span under five seconds a warning is logged, at most once per five seconds.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

import java.util.LinkedList;

public final class StreamingFormatChecker {
    public static final LogTag logger = new LogTag("StreamingFormatChecker", "", (byte)1);
    public final LinkedList recentFrameTimes = new LinkedList();
    public long lastWarningTime = -1L;

    public StreamingFormatChecker() {
    }

    public final void checkFrame(DetectionListener frame) {
        // Frames with any other frameId are ignored entirely and never enter the window.
        if (frame.frameId == -1) {
            long now = SystemClock.elapsedRealtime();
            Long nowBoxed = now;
            LinkedList recentFrameTimes = this.recentFrameTimes;
            recentFrameTimes.add(nowBoxed);
            if (recentFrameTimes.size() > 5) {
                recentFrameTimes.removeFirst();
            }

            // With five stamps, a gap under 5000 ms from oldest to now means five qualifying
            // frames within five seconds; stamps at 0, 1000, 2000, 3000 and 4000 give 4000 < 5000.
            if (recentFrameTimes.size() == 5) {
                Long oldest = (Long)recentFrameTimes.peekFirst();
                Preconditions3.checkNotNull(oldest);
                if (now - oldest < 5000L) {
                    long lastWarning = this.lastWarningTime;
                    // -1 means no warning has been logged yet; after that a new warning needs at
                    // least 5000 ms since the last one, so a warning at 10000 allows the next at
                    // 15000 or later.
                    if (lastWarning == -1L || now - lastWarning >= 5000L) {
                        this.lastWarningTime = now;
                        LogTag tag = StreamingFormatChecker.logger;
                        // Level 5 is Log.WARN, so the message is emitted only when warnings are
                        // loggable for this tag, while the throttle time above is updated either
                        // way.
                        if (Log.isLoggable(tag.tag, 5)) {
                            Log.w("StreamingFormatChecker", tag.format("ML Kit has detected that you seem to pass camera frames to the detector as a Bitmap object. This is inefficient. Please use YUV_420_888 format for camera2 API or NV21 format for (legacy) camera API and directly pass down the byte array to ML Kit."));
                        }
                    }
                }
            }
        }

    }
}
