/*
 * Defines four scaling modes as shared static instances told apart by a mode byte. For each mode
 * it computes how much a source size is scaled to fit a target size, plus a rounding choice.
 * CENTER_INSIDE is computed through FIT_CENTER and capped so it never enlarges. DEFAULT refers to
 * the CENTER_OUTSIDE instance and is the default value carried by STRATEGY_KEY.
 */
package unnamed;

import com.bumptech.glide.load.Option;

public final class DownsampleStrategy {
    public static final DownsampleStrategy CENTER_INSIDE;
    public static final DownsampleStrategy NONE;
    public static final DownsampleStrategy CENTER_OUTSIDE;
    public static final DownsampleStrategy DEFAULT;
    public static final boolean EXACT_SCALING;
    public static final DownsampleStrategy FIT_CENTER;
    public static final Option STRATEGY_KEY;
    /**
     * Values assigned in the static block are 0 CENTER_INSIDE, 1 CENTER_OUTSIDE, 2 FIT_CENTER and
     * 3 NONE; both methods branch on this byte.
     */
    public final byte mode;

    static {
        DownsampleStrategy fitCenter = new DownsampleStrategy((byte) 2);
        FIT_CENTER = fitCenter;
        DownsampleStrategy centerInside = new DownsampleStrategy((byte) 0);
        CENTER_INSIDE = centerInside;
        DownsampleStrategy centerOutside = new DownsampleStrategy((byte) 1);
        CENTER_OUTSIDE = centerOutside;
        DownsampleStrategy none = new DownsampleStrategy((byte) 3);
        NONE = none;
        // EXACT_SCALING is fixed to true, so FIT_CENTER takes the floating-point ratio branch in
        // scaleFactor and returns 2 in sampleSizeRounding.
        boolean exactScaling = true;
        EXACT_SCALING = exactScaling;
        DEFAULT = centerOutside;
        STRATEGY_KEY = Option.memory("com.bumptech.glide.load.resource.bitmap.Downsampler.DownsampleStrategy", DEFAULT);
    }

    public DownsampleStrategy(byte b) {
        this.mode = b;
    }

    /**
     * Returns 2 directly for modes 1 and 3 and for FIT_CENTER while EXACT_SCALING holds.
     * CENTER_INSIDE delegates to FIT_CENTER only when its scale factor is not exactly 1.
     */
    public final int sampleSizeRounding(int i, int i2, int i3, int i4) {
        byte mode = this.mode;
        if (mode != 0) {
            if (mode != 1) {
                if (mode == 2 && !EXACT_SCALING) {
                    return 1;
                }
                return 2;
            }
            return 2;
        } else if (scaleFactor(i, i2, i3, i4) != 1.0f) {
            return FIT_CENTER.sampleSizeRounding(i, i2, i3, i4);
        } else {
            return 2;
        }
    }

    public final float scaleFactor(int i, int i2, int i3, int i4) {
        byte mode = this.mode;
        if (mode != 0) {
            if (mode != 1) {
                if (mode != 2) {
                    return 1.0f;
                }
                if (EXACT_SCALING) {
                    // The third and fourth arguments are divided by the first and second, so
                    // 1000x500 into 200x200 gives min(0.2, 0.4) = 0.2 and the whole image fits.
                    return Math.min((float) i3 / i, (float) i4 / i2);
                }
                int max = Math.max(i2 / i4, i / i3);
                if (max == 0) {
                    return 1.0f;
                }
                return 1.0f / Integer.highestOneBit(max);
            }
            // The same example gives max(0.2, 0.4) = 0.4, which fills the target and overflows in
            // width.
            return Math.max((float) i3 / i, (float) i4 / i2);
        }
        float scaleFactor = FIT_CENTER.scaleFactor(i, i2, i3, i4);
        // The result is capped at 1, so 100x100 into 200x200 gets 2.0 from FIT_CENTER but returns
        // 1.0.
        return Math.min(1.0f, scaleFactor);
    }
}
