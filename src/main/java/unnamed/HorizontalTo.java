/*
 * Value object for a horizontal path segment to x, with 3 passed to the superclass. Equality and
 * hashing use only x, compared with Float.compare, so NaN equals NaN and 0.0 differs from -0.0.
 */
package unnamed;

public final class HorizontalTo extends PathSegment2 {
    public final float x;

    public HorizontalTo(float f) {
        super(3);
        this.x = f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HorizontalTo)) {
            return false;
        }

        return Float.compare(this.x, ((HorizontalTo) obj).x) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.x);
    }

    @Override
    public final String toString() {
        return "HorizontalTo(x=" + this.x + ')';
    }
}
