/*
 * A keyframe animation whose value type is chosen by a byte. Type 0 blends colors, 1 interpolates
 * floats, 2 interpolates integers linearly, and any other value steps between DocumentData values.
 * Keyframes cache unboxed start and end numbers in their own fields. A fixed sentinel value marks
 * a field as not cached yet, and the first read fills it. Keyframes that lack required values log
 * a warning and yield 0 or null.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public final class KeyframeValueInterpolator extends KeyframeAnimation {

    public final byte valueType;

    public KeyframeValueInterpolator(List list, byte type) {
        super(list);
        this.valueType = type;
    }

    /**
     * Returns 0 when either end is missing. Otherwise it unboxes and caches both ends, then passes
     * them with the unclamped fraction to MiscUtils.lerp.
     */
    public static float interpolateFloat(Keyframe keyframe, float fract) {
        Object valueObj = keyframe.startValue;
        if (valueObj == null || keyframe.endValue == null) {
            Logger3.warning("Missing values for keyframe.");
            return 0.0F;
        }
        float startFloat = keyframe.startValueFloat;
        // This constant marks a float that has not been cached yet. The boxed Float is unboxed
        // once and stored on the keyframe.
        if (startFloat == -3.9876458E6F) {
            startFloat = ((Float)valueObj).floatValue();
            keyframe.startValueFloat = startFloat;
        }
        float endFloat = keyframe.endValueFloat;
        if (endFloat == -3.9876458E6F) {
            endFloat = ((Float)keyframe.endValue).floatValue();
            keyframe.endValueFloat = endFloat;
        }
        return MiscUtils.lerp(startFloat, endFloat, fract);
    }

    public final float computeCurrentValue() {
        // Uses the current keyframe and the interpolated progress from the base animation.
        return interpolateFloat(keyframes.getCurrentKeyframe(), getInterpolatedProgress());
    }

    public final int interpolateInt(Keyframe keyframe, float fract) {
        Object valueObj = keyframe.startValue;
        if (valueObj == null || keyframe.endValue == null) {
            Logger3.warning("Missing values for keyframe.");
            return 0;
        }
        // Only the color path clamps the fraction to the range 0 to 1. The float and integer paths
        // pass it through unchanged.
        fract = MiscUtils.clamp(fract, 0.0F, 1.0F);
        return ColorUtils.blendColor(((Integer)valueObj).intValue(), fract, ((Integer)keyframe.endValue).intValue());
    }

    @Override
    public final Object getValue(Keyframe keyframe, float fract) {
        byte b = this.valueType;
        if (b != 0) {
            if (b != 1) {
                if (b != 2) {
                    // DocumentData does not interpolate. The end value is used only at a fraction
                    // of exactly 1.0 and only when it exists. Otherwise the start value is used.
                    if (fract == 1.0F && keyframe.endValue != null) {
                        return (DocumentData)keyframe.endValue;
                    } else {
                        return (DocumentData)keyframe.startValue;
                    }
                } else {
                    Object valueObj = keyframe.startValue;
                    if (valueObj == null) {
                        Logger3.warning("Missing values for keyframe.");
                        return null;
                    }
                    int endColor;
                    // When there is no end value, the start value is used as the end, so the
                    // result stays constant.
                    if (keyframe.endValue == null) {
                        endColor = keyframe.startValueInt;
                        // This constant marks an int that has not been cached yet, in the same way
                        // the float sentinel does.
                        if (endColor == 784923401) {
                            endColor = ((Integer)keyframe.startValue).intValue();
                            keyframe.startValueInt = endColor;
                        }
                    } else {
                        endColor = keyframe.endValueInt;
                        if (endColor == 784923401) {
                            endColor = ((Integer)keyframe.endValue).intValue();
                            keyframe.endValueInt = endColor;
                        }
                    }
                    int startColor = keyframe.startValueInt;
                    if (startColor == 784923401) {
                        startColor = ((Integer)keyframe.startValue).intValue();
                        keyframe.startValueInt = startColor;
                    }
                    PointF pf = MiscUtils.tempPoint;
                    // Linear interpolation truncated toward zero. For example, start 10, end 20
                    // and fraction 0.25 gives 12.5, which becomes 12.
                    int value = (int)(startColor + (fract * (endColor - startColor)));
                    return Integer.valueOf(value);
                }
            } else {
                return interpolateFloat(keyframe, fract);
            }
        } else {
            return interpolateInt(keyframe, fract);
        }
    }
}
