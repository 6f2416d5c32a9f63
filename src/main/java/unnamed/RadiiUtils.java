package unnamed;

import java.util.Arrays;

/**
 * Corner radii arrays in Path.addRoundRect order (x and y per corner, 8 values).
 */
public final class RadiiUtils {
    private RadiiUtils() {
    }

    /**
     * Copies all of source into target from index 0. The mask names the defaulted arguments of
     * the copy (destination offset, start and end index), which are always defaulted here.
     */
    public static float[] copyRadii(float[] source, float[] target, int defaultsMask) {
        System.arraycopy(source, 0, target, 0, source.length);
        return target;
    }

    public static void zeroRadii(float[] radii) {
        Arrays.fill(radii, 0f);
    }
}
