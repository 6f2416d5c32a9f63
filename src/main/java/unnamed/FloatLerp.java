package unnamed;

/** Linear interpolation between two float values. */
public final class FloatLerp {

    private FloatLerp() {
    }

    /** base + (end - start) * fraction; with base == start, the value fraction of the way from start to end. */
    public static float lerp(float end, float start, float fraction, float base) {
        return (end - start) * fraction + base;
    }
}
