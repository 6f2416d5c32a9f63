package unnamed;

/**
 * Float helpers for path trimming (GraphicsUtils2).
 */
public final class MathHelper {
    private MathHelper() {
    }

    // Floor modulo of floats: the result has the sign of y, so a negative offset wraps to the end.
    public static float floorMod(float x, float y) {
        return x - y * (float) Math.floor(x / y);
    }
}
