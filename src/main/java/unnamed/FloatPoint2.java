/*
 * Immutable x and y pair with value-based equality and hashing.
 */
package unnamed;

public final class FloatPoint2 extends PathSegment2 {
    public final float x;
    public final float y;

    public FloatPoint2(float x, float y) {
        super(3);
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FloatPoint2)) {
            return false;
        }
        FloatPoint2 point = (FloatPoint2)other;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==,
        // which keeps equals consistent with Float.hashCode.
        return Float.compare(this.x, point.x) == 0 && Float.compare(this.y, point.y) == 0;
    }

    @Override
    public final int hashCode() {
        // Same as 31 * hash(x) + hash(y).
        return Float.hashCode(this.y) + Float.hashCode(this.x) * 31;
    }

    @Override
    public final String toString() {
        return NullChecks.joinFloats("", this.x, "", this.y, ")");
    }
}
