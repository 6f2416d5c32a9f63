/*
 * Draws a round button with a centred icon near the bottom middle of the mapped full bounds. Its
 * diameter animates between a small and a large size for 150 ms after startTime, growing when
 * expanded is true and shrinking when it is false. onDraw stores the circle centre in center, and
 * containsPoint tests touches against that stored centre, so hit testing follows the most recent
 * draw. Nothing is written to a parcel.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import one.mixin.android.widget.imageeditor.DimensionUnit;

public final class CircleHandle extends BaseSticker implements Parcelable {

    public final Paint strokePaint;
    public final Paint fillPaint;
    public final RectF bounds = new RectF();
    public final float smallRadius;
    public final float largeRadius;

    public final int iconSize;

    public final float[] center;

    public final float margin;

    /**
     * Shapes the linear 0 to 1 animation progress before it is applied to the diameter.
     */
    public final ModeInterpolator interpolator = new ModeInterpolator((byte) 1);

    public CircleHandle() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        DimensionUnit dimensionUnit = DimensionUnit.DP;
        paint.setStrokeWidth(dimensionUnit.toPixels(1.5f));
        strokePaint = paint;
        Paint fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(0x99000000);
        fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint = fillPaint;
        smallRadius = dimensionUnit.toPixels(41F);
        largeRadius = dimensionUnit.toPixels(54F);
        iconSize = (int) dimensionUnit.toPixels(24F);
        center = new float[2];
        margin = dimensionUnit.toPixels(16F);
    }

    public boolean expanded;

    public long startTime;

    /**
     * The icon is loaded on every draw; if it is null, the error is reported and the method
     * returns without drawing or scheduling another frame.
     */
    @Override
    public void onDraw(CanvasStateHelper ViewHelpers) {
        CanvasMatrixState m = ViewHelpers.matrixStack;
        super.onDraw(ViewHelpers);
        Canvas canvas = ViewHelpers.canvas;
        long now = System.currentTimeMillis();
        Drawable drawable = DrawableLoader.load(ViewHelpers.context, 2131232182);
        if (drawable == null) {
            ErrorUtils.fail("Required value was null.");
            return;
        }
        drawable.setBounds(0, 0, iconSize, iconSize);

        // The radius animates between the small and large size for 150 ms.
        long time = now - startTime;
        float to;
        float radius;
        // Once 150 ms have passed the size is fixed: largeRadius when expanded, smallRadius
        // otherwise.
        if (time >= 150L) {
            to = largeRadius;
            radius = smallRadius;
            if (expanded) {
                radius = to;
            }
        } else {
            // Example with smallRadius 41dp and largeRadius 54dp at 75 ms: progress is 0.5, and if
            // the interpolator returns 0.5, an expanding button is 41 + 13 * 0.5 = 47.5dp and a
            // collapsing one is the same value approached from the other side.
            float factor = interpolator.getInterpolation(time / 150.0F);
            to = largeRadius;
            radius = smallRadius;
            if (expanded) {
                radius = (to - smallRadius) * factor + smallRadius;
            } else {
                radius = (to - smallRadius) * (1 - factor) + smallRadius;
            }
        }

        canvas.save();
        RectF bounds = Bounds.FULL;
        ((Matrix) m.matrix).mapRect(this.bounds, bounds);
        center[0] = this.bounds.centerX();
        // The centre sits half the large diameter plus margin above the bottom, so even the fully
        // expanded circle keeps the margin from the bottom edge.
        center[1] = this.bounds.bottom - largeRadius / 2 - margin;
        m.apply();
        // The radius fields hold diameters, so the circle is drawn with half the value: the fill
        // first, then the white outline over it.
        canvas.drawCircle(center[0], center[1], radius / 2, fillPaint);
        canvas.drawCircle(center[0], center[1], radius / 2, strokePaint);

        // Moves to the same centre as the circle, then back by half the icon size so the icon is
        // centred in it.
        canvas.translate(this.bounds.centerX(), this.bounds.bottom - largeRadius / 2 - margin);
        canvas.translate(-iconSize / 2f, -iconSize / 2f);
        drawable.draw(canvas);

        canvas.restore();
        // Requests another frame while less than 150 ms have passed since startTime, which keeps
        // the animation running until it settles.
        if (now - 150L < startTime) {
            invalidate();
        }
    }

    @Override
    public boolean containsPoint(float px, float py) {
        float dx = px - center[0];
        float dy = py - center[1];
        // The hit area is always the large circle, whatever size is currently drawn, and a point
        // exactly on its edge does not count.
        return dx * dx + dy * dy < (largeRadius / 2) * (largeRadius / 2);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Nothing to write.
    }

    public static final Parcelable.Creator<CircleHandle> CREATOR = new ParcelCreator2((byte) 10);
}
