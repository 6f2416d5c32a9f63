/*
 * Draws a crop frame. The four corners of a fixed square, from -1000 to 1000 on each axis, are
 * mapped through the render context's matrix on every draw. They are stroked as a dashed closed
 * outline, and two filled handle dots mark the middles of the left and right edges. The shape
 * never reports a hit and writes no fields to a parcel.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Parcel;

import one.mixin.android.widget.imageeditor.DimensionUnit;

public final class CropOverlayShape implements CanvasElement {
    public static final CropOverlayShapeCreator CREATOR = new CropOverlayShapeCreator();
    /**
     * A reused output buffer for the mapped corners, so draw allocates no array per frame.
     */
    public final float[] mappedPoints = new float[8];
    // clockwise points
    public final float[] corners = new float[]{-1000, -1000, 1000, -1000, 1000, 1000, -1000, 1000};
    public final float handleRadius;
    public final Paint strokePaint;
    public final Paint fillPaint;
    public final Path cropPath;

    public CropOverlayShape() {
        DimensionUnit unit = DimensionUnit.DP;
        handleRadius = unit.toPixels(5);
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeWidth(unit.toPixels(1.5f));
        strokePaint.setColor(-1);
        strokePaint.setStyle(Paint.Style.STROKE);
        // The dash pattern is 15 px on and 15 px off, starting at phase 0.
        strokePaint.setPathEffect(new DashPathEffect(new float[]{15, 15}, 0));

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(-1);
        fillPaint.setStyle(Paint.Style.FILL);
        cropPath = new Path();
    }

    @Override
    public final boolean containsPoint(float x, float y) {
        // Always false, so touches never select this shape.
        return false;
    }

    @Override
    public final void draw(RenderContext dc) {
        dc.getClass();
        PaintHolder paintHolder = dc.matrixHolder;
        Matrix matrix = (Matrix) paintHolder.matrix;
        matrix.mapPoints(mappedPoints, corners);

        dc.begin();
        paintHolder.applyMatrixChange();
        cropPath.reset();
        cropPath.moveTo(mappedPoints[0], mappedPoints[1]);
        cropPath.lineTo(mappedPoints[2], mappedPoints[3]);
        cropPath.lineTo(mappedPoints[4], mappedPoints[5]);
        cropPath.lineTo(mappedPoints[6], mappedPoints[7]);
        cropPath.close();
        Canvas canvas = dc.canvas;
        canvas.drawPath(cropPath, strokePaint);

        // Midpoint of corners 3 and 0, the left edge; with an identity matrix it is ((-1000 +
        // -1000) / 2, (1000 + -1000) / 2) = (-1000, 0).
        canvas.drawCircle((mappedPoints[6] + mappedPoints[0]) / 2, (mappedPoints[7] + mappedPoints[1]) / 2, handleRadius, fillPaint);
        // Midpoint of corners 1 and 2, the right edge, which is (1000, 0) under an identity
        // matrix.
        canvas.drawCircle((mappedPoints[4] + mappedPoints[2]) / 2, (mappedPoints[5] + mappedPoints[3]) / 2, handleRadius, fillPaint);
        dc.end();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.getClass();
    }
}
