package unnamed;

/**
 * Base of the vector-path commands (MoveTo, HorizontalTo, QuadTo, ReflectiveCurveTo, ...) that
 * PlanRenderer walks when it turns a parsed path into an android.graphics.Path. Subclasses pass the
 * Kotlin default-argument mask of (isCurve, isQuad): a set bit 0 leaves isCurve false, a set bit 1
 * leaves isQuad false, a clear bit means the subclass gave true (QuadTo passes 1, ReflectiveCurveTo 2).
 */
public abstract class PathSegment2 {
    public final boolean isCurve;
    public final boolean isQuad;

    public PathSegment2(boolean isCurve, boolean isQuad) {
        this.isCurve = isCurve;
        this.isQuad = isQuad;
    }

    public PathSegment2(int defaultsMask) {
        this((defaultsMask & 1) == 0, (defaultsMask & 2) == 0);
    }
}
