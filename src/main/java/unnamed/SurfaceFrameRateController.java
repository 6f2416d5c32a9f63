/*
 * Keeps playback timing state and sends a frame rate hint to an output Surface on API 30 and
 * above. The hint is videoFrameRate times playbackSpeed when scaling is enabled, and 0 otherwise.
 * appliedScale remembers the last value sent, so repeat calls with no change are skipped unless
 * the caller forces them.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.Surface;

import unnamed.video.CompatHelper;

public final class SurfaceFrameRateController {
    public final Context context;
    public long currentTimeUs;
    public long formatStartTimeUs;
    public FrameRateHelper frameRateStrategy;
    public boolean frameRateSet;
    public long lastPresentationTimeUs;
    public long lastReleaseTimeNs;
    public Surface surface;
    public long previousTimeNs;
    /**
     * The last rate passed to setFrameRateCompat; 0 means no rate has been applied or it was
     * cleared.
     */
    public float appliedScale = 0.0f;
    public float playbackSpeed = 1.0f;
    public float videoFrameRate;
    public int compatibility = 0;
    public long lastFrameTimeUs;
    public boolean scalingEnabled;
    public long joiningTimeUs = 0;
    public long streamOffsetUs = 0;

    public SurfaceFrameRateController(Context context) {
        this.context = context;
    }

    public void updateFrameRate(boolean isFrameRateSet) {
        // Surface frame rate hints need API 30. A missing surface, or compatibility equal to
        // Integer.MIN_VALUE, also turns updates off.
        if (Build.VERSION.SDK_INT < 30 || surface == null || compatibility == Integer.MIN_VALUE) {
            return;
        }

        float nextAppliedScale = 0.0f;
        // Example: 30 fps at speed 2.0 gives 60. An unknown rate of -1, or scaling turned off,
        // gives 0.
        if (scalingEnabled && videoFrameRate != -1.0f) {
            nextAppliedScale = videoFrameRate * playbackSpeed;
        }

        boolean isFrameRateDifferent = appliedScale != nextAppliedScale;

        // Passing true forces the call even when the rate is unchanged.
        if (!isFrameRateSet && !isFrameRateDifferent) {
            return;
        }

        // If the surface is invalid, appliedScale is left as it was, so a later call retries.
        if (surface.isValid()) {
            appliedScale = nextAppliedScale;
            CompatHelper.setFrameRateCompat(surface, nextAppliedScale);
        }
    }

    public void resetFrameRate() {
        // Nothing to clear if no rate was applied.
        if (Build.VERSION.SDK_INT < 30 || surface == null || compatibility == Integer.MIN_VALUE || appliedScale == 0.0f) {
            return;
        }

        if (!surface.isValid()) {
            return;
        }

        appliedScale = 0.0f;
        CompatHelper.setFrameRateCompat(surface, 0.0f);
    }

    /**
     * Resets only the position and timing fields; the surface and frame rate state are left as
     * they are.
     */
    public void resetPositionState() {
        lastFrameTimeUs = -1;
        lastPresentationTimeUs = -1;
        lastReleaseTimeNs = -9223372036854775807L;
        joiningTimeUs = 0;
        streamOffsetUs = 0;
    }
}
