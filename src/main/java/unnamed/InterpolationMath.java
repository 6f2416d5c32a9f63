/*
 * Computes (end - start) * fraction + base, so (10, 2, 0.5, 1) gives 5.
 */
package unnamed;

public final class InterpolationMath {
    public static float lerp(float end, float start, float fraction, float base) {
        return (end - start) * fraction + base;
    }
}
