package unnamed;

import androidx.compose.animation.core.Easing;

/**
 * One keyframe a FloatRecorder stores: its value and the easing used from it.
 */
public final class FloatEntry {
    public final Float value;
    public Easing easing;

    public FloatEntry(Float value, Easing easing) {
        this.value = value;
        this.easing = easing;
    }
}
