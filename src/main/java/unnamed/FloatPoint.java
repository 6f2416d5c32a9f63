/*
 * Immutable two-dimensional float point with exact value equality, a hash built from the raw float
 * bits, and a Euclidean distance helper.
 */
package unnamed;

public abstract class FloatPoint {
    public final float x;
    public final float y;

    public FloatPoint(float x1, float y1) {
        this.x = x1;
        this.y = y1;
    }

    public static float distance(FloatPoint a, FloatPoint b) {
        double dx = a.x - b.x;
        double dy = a.y - b.y;
        // The differences are squared and rooted in double, then cast back to float. For (0,0) and
        // (3,4) this gives 5.0.
        return (float)Math.sqrt(dx * dx + dy * dy);
    }

    public final boolean equals(Object other) {
        if (other instanceof FloatPoint) {
            FloatPoint fp = (FloatPoint) other;
            return this.x == fp.x && this.y == fp.y;
        }
        return false;
    }

    public final int hashCode() {
        return Float.floatToIntBits(this.x) * 31 + Float.floatToIntBits(this.y);
    }

    public final String toString() {
        return "(" + this.x + "," + this.y + ")";
    }
}
