/*
 * Path segment holding a horizontal offset dx, passing 3 to PathSegment2, with value equality on
 * dx.
 */
package unnamed;

public final class RelativeHorizontalMove extends PathSegment2 {
    public final float dx;

    public RelativeHorizontalMove(float dx) {
        super(3);
        this.dx = dx;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RelativeHorizontalMove)) return false;

        RelativeHorizontalMove that = (RelativeHorizontalMove) other;
        // Float.compare makes NaN equal to NaN and 0.0 differ from -0.0, matching Float.hashCode.
        return Float.compare(this.dx, that.dx) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(dx);
    }

    @Override
    public final String toString() {
        return "RelativeHorizontalTo(dx=" + dx + ")";
    }
}
