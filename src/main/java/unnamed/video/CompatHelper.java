package unnamed.video;

import android.view.Surface;

import androidx.media3.common.util.Log;

/** CompatHelper's Surface.setFrameRate call for the frame-rate controller; the rest of that compat collection is left out. */
public final class CompatHelper {
    public static void setFrameRateCompat(Surface surface, float frameRate) {
        int compatibility = frameRate == 0f ? 0 : 1;
        try {
            surface.setFrameRate(frameRate, compatibility);
        }
        catch(IllegalStateException e) {
            Log.w("VideoFrameReleaseHelper", "Failed to call Surface.setFrameRate", e);
        }
    }
}
