/*
 * Path segment that holds only a y coordinate, with equality, hashing and text based on that
 * value.
 */
package unnamed;

public final class VerticalPathSegment extends PathSegment2 {

    public final float yCoordinate;

    public VerticalPathSegment(float yCoordinate) {
        super(3);
        this.yCoordinate = yCoordinate;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VerticalPathSegment)) return false;
        VerticalPathSegment that = (VerticalPathSegment) o;
        // Float.compare counts NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equals consistent with Float.hashCode.
        return Float.compare(yCoordinate, that.yCoordinate) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(yCoordinate);
    }

    @Override
    public final String toString() {
        return "VerticalTo(y=" + yCoordinate + ")";
    }

}
