package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * The compiled call of Material 3's indeterminate CircularProgressIndicator as the composables
 * write it: modifier, color, strokeWidth (dp), trackColor, strokeCap, then the composer, the
 * changed flags and the defaults mask (see ProgressIndicatorCall).
 */
public final class ProgressIndicators {
    private ProgressIndicators() {
    }

    public static void circular(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap,
            Composer composer, int changed, int defaults) {
        ProgressIndicatorCall.circular(modifier, color, strokeWidth, trackColor, strokeCap, defaults, composer, 0);
    }
}
