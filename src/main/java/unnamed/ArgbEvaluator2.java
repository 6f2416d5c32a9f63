/*
 * Blends two packed ARGB colors by a fraction. Alpha is blended directly. Red, green and blue are
 * raised to the power 2.2, blended with FloatLerp.lerp, then raised to 1/2.2 and scaled back to
 * 0..255 before the four channels are repacked.
 */
package unnamed;

import android.animation.TypeEvaluator;

public abstract class ArgbEvaluator2 implements TypeEvaluator {
    public static Integer evaluate(float fraction, Integer startValue,
                                   Integer endValue) {
        // Unboxing throws NullPointerException if either color is null.
        int startInt = startValue;
        float startA = (startInt >> 24 & 0xFF) / 255.0F;
        int endInt = endValue;
        float startR = (float) Math.pow((startInt >> 16 & 0xFF) / 255.0F, 2.2);
        float startG = (float) Math.pow((startInt >> 8 & 0xFF) / 255.0F, 2.2);
        float startB = (float) Math.pow((startInt & 0xFF) / 255.0F, 2.2);
        float endR = (float) Math.pow((endInt >> 16 & 0xFF) / 255.0F, 2.2);
        float endG = (float) Math.pow((endInt >> 8 & 0xFF) / 255.0F, 2.2);
        float endB = (float) Math.pow((endInt & 0xFF) / 255.0F, 2.2);

        // compute the interpolated color in linear space
        float a = FloatLerp.lerp((endInt >> 24 & 0xFF) / 255.0F, startA, fraction, startA);
        float r = FloatLerp.lerp(endR, startR, fraction, startR);
        float g = FloatLerp.lerp(endG, startG, fraction, startG);
        float b = FloatLerp.lerp(endB, startB, fraction, startB);

        // convert back to sRGB in the [0..255] range
        r = (float) Math.pow(r, 0.45454545454545453) * 255.0F;
        g = (float) Math.pow(g, 0.45454545454545453) * 255.0F;
        b = (float) Math.pow(b, 0.45454545454545453) * 255.0F;

        // Channels are rounded but not clamped. An alpha of 255 shifted left by 24 gives a
        // negative int, which is normal for packed ARGB.
        return Math.round(a * 255.0F) << 24 | Math.round(r) << 16
                | Math.round(g) << 8 | Math.round(b);
    }
}
