/*
 * Appends an elliptical arc, bounded by a fixed rectangle and given start and sweep angles, to a
 * path that is already in transformed coordinates. applyToPath undoes the current transform, adds
 * the arc, then reapplies the transform.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public final class ArcShape extends com.google.android.material.shape.ShapePath.PathOperation {
    /**
     * RECT is one static scratch rectangle shared by every instance and overwritten on each call.
     */
    public static final RectF RECT = new RectF();
    public float startAngle;
    public float sweepAngle;
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public ArcShape(float f2, float f3, float f4, float f5) {
        this.left = f2;
        this.top = f3;
        this.right = f4;
        this.bottom = f5;
    }

    @Override
    public final void applyToPath(Matrix matrix, Path path) {
        // The arc is added in untransformed space, then the path is mapped back.
        Matrix matrix2 = this.matrix;
        matrix.invert(matrix2);
        path.transform(matrix2);
        RectF rectF = RECT;
        rectF.set(this.left, this.top, this.right, this.bottom);
        // forceMoveTo false joins the arc to the path's current point with a line instead of
        // starting a new contour.
        path.arcTo(rectF, this.startAngle, this.sweepAngle, false);
        path.transform(matrix);
    }
}
