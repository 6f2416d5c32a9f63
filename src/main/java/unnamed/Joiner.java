package unnamed;

/**
 * Small joining and blending helpers.
 */
public final class Joiner {
    private Joiner() {
    }

    /**
     * Linear blend: base + (end - start) * fraction. With base == start this moves from start at
     * fraction 0 to end at fraction 1.
     */
    public static float interpolate(float end, float start, float fraction, float base) {
        return (end - start) * fraction + base;
    }

    /** prefix + value + suffix, left in a builder for the caller to continue. */
    public static StringBuilder concatToBuilder(String prefix, Object value, String suffix) {
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        sb.append(value);
        sb.append(suffix);
        return sb;
    }
}
