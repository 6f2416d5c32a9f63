/*
 * Adapts android.graphics.Path to a path interface that works with packed corner radii and integer
 * operation codes. The bounds RectF and the radii array are allocated on first use and then
 * reused. As a result, addRoundRect and getBounds share one scratch rectangle and overwrite it.
 * Calls that need a second path go through PlatformHelper2.throwUnsupported when that path is
 * null.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public final class PathWrapper {
    public RectF bounds;
    public float[] radii;
    public Matrix matrix;
    public final Path path;

    public PathWrapper(Path path) {
        this.path = path;
    }

    public static void addPath(PathWrapper pathWrapper, PathWrapper pathWrapper2) {
        Path path = pathWrapper.path;
        if (pathWrapper2 != null) {
            // intBitsToFloat(0) is 0.0f, so the other path is appended with no offset.
            path.addPath(pathWrapper2.path, Float.intBitsToFloat(0), Float.intBitsToFloat(0));
        } else {
            PlatformHelper2.throwUnsupported("Unable to obtain android.graphics.Path");
        }
    }

    public static void addRoundRect(PathWrapper pathWrapper, RoundRect2 roundRect2) {
        PathDirection[] directions = PathDirection.$VALUES;
        RectF rect = pathWrapper.bounds;
        if (rect == null) {
            rect = new RectF();
            pathWrapper.bounds = rect;
        }
        float left = roundRect2.left;
        long bottomLeft = roundRect2.bottomLeftRadius;
        long bottomRight = roundRect2.bottomRightRadius;
        long topRight = roundRect2.topRightRadius;
        long topLeft = roundRect2.topLeftRadius;
        rect.set(left, roundRect2.top, roundRect2.right, roundRect2.bottom);
        float[] radii = pathWrapper.radii;
        if (radii == null) {
            radii = new float[8];
            pathWrapper.radii = radii;
        }
        // Each corner packs the float bits of its x radius in the high 32 bits and of its y radius
        // in the low 32 bits. A corner of 8f by 4f packs 0x41000000 high and 0x40800000 low, which
        // gives radii[0] = 8 and radii[1] = 4. The pairs go top-left, top-right, bottom-right,
        // bottom-left, the order Path.addRoundRect reads.
        radii[0] = Float.intBitsToFloat((int) (topLeft >> 32));
        radii[1] = Float.intBitsToFloat((int) (topLeft & 4294967295L));
        radii[2] = Float.intBitsToFloat((int) (topRight >> 32));
        radii[3] = Float.intBitsToFloat((int) (topRight & 4294967295L));
        radii[4] = Float.intBitsToFloat((int) (bottomRight >> 32));
        radii[5] = Float.intBitsToFloat((int) (bottomRight & 4294967295L));
        radii[6] = Float.intBitsToFloat((int) (bottomLeft >> 32));
        radii[7] = Float.intBitsToFloat((int) (4294967295L & bottomLeft));
        Path path = pathWrapper.path;
        RectF rect2 = pathWrapper.bounds;
        rect2.getClass();
        float[] radii2 = pathWrapper.radii;
        radii2.getClass();
        // The rounded rectangle is always added counter-clockwise.
        path.addRoundRect(rect2, radii2, Path.Direction.CCW);
    }

    public final void cubicTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        this.path.cubicTo(x1, y1, x2, y2, x3, y3);
    }

    public final BoundsRect getBounds() {
        RectF rect = this.bounds;
        if (rect == null) {
            rect = new RectF();
            this.bounds = rect;
        }
        // Exact bounds are computed into the shared scratch rectangle and then copied into a new
        // BoundsRect, so callers never receive the reused RectF.
        this.path.computeBounds(rect, true);
        return new BoundsRect(rect.left, rect.top, rect.right, rect.bottom);
    }

    public final void lineTo(float x, float y) {
        this.path.lineTo(x, y);
    }

    public final void moveTo(float x, float y) {
        this.path.moveTo(x, y);
    }

    public final boolean op(PathWrapper pathWrapper, PathWrapper pathWrapper2, int i) {
        Path.Op op;
        // Code 0 maps to difference, 1 to intersect, 2 to union and 4 to reverse difference. Code
        // 3 and any other value map to XOR.
        if (i == 0) {
            op = Path.Op.DIFFERENCE;
        } else if (i == 1) {
            op = Path.Op.INTERSECT;
        } else {
            op = i == 4 ? Path.Op.REVERSE_DIFFERENCE : i == 2 ? Path.Op.UNION : Path.Op.XOR;
        }
        if (pathWrapper instanceof PathWrapper) {
            Path path = pathWrapper.path;
            if (pathWrapper2 != null) {
                Path path2 = pathWrapper2.path;
                // The combined shape replaces this wrapper's path, and Path.op's success flag is
                // returned.
                return this.path.op(path, path2, op);
            }
        }
        // Reached when either operand is null.
        PlatformHelper2.throwUnsupported("Unable to obtain android.graphics.Path");
        return false;
    }

    public final void quadTo(float x1, float y1, float x2, float y2) {
        this.path.quadTo(x1, y1, x2, y2);
    }

    public final void reset() {
        this.path.reset();
    }
}
