/*
 * Draws a colored backdrop with a rectangular cutout and marks the cutout's border with squares:
 * four at the corners always, and four at the edge midpoints only when visible is set. The cutout
 * is the unit rectangle mapped through the current matrix, and the colors and sizes come from
 * resources. It parcels as its color followed by its visible flag.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

public final class DotGridCutout implements Indexed {
    public static final Parcelable.Creator<DotGridCutout> CREATOR = new CutoutCreator((byte) 23);
    public final Path path = new Path();
    public final Path tempPath = new Path();
    public final RectF scaledCutout = new RectF();
    public final Paint tempPaint = new Paint();
    public final int color;
    public final boolean visible;

    public DotGridCutout(int color, boolean visible) {
        this.color = color;
        this.visible = visible;
        // With inverse fill, clipping to this square, which spans -1000 to 1000 on each axis,
        // keeps only the area outside it, so drawColor below fills just that area.
        path.toggleInverseFillType();
        path.moveTo(-1000.0f, -1000.0f);
        path.lineTo(1000.0f, -1000.0f);
        path.lineTo(1000.0f, 1000.0f);
        path.lineTo(-1000.0f, 1000.0f);
        path.close();
        // tempPath keeps its inverse fill through each reset in draw, so its clip also keeps only
        // the area outside the shape.
        tempPath.toggleInverseFillType();
    }

    @Override
    public final boolean isOutside(float row, float col) {
        return !RectUtils.contains(row, col);
    }

    @Override
    public final void draw(CanvasStateHelper state) {
        state.save2();
        Canvas canvas = state.canvas;
        Resources res = state.context.getResources();
        canvas.clipPath(path);
        ThreadLocal threadLocal = ThreadLocalHolder.LOCAL;
        canvas.drawColor(res.getColor(color, null));
        RectF rect = RectUtils.UNIT;
        CanvasMatrixState matrix = state.matrixStack;
        ((Matrix) matrix.matrix).mapRect(scaledCutout, rect);
        RectF rect1 = scaledCutout;
        int coord = res.getDimensionPixelSize(2131165299);
        int imageSize = res.getDimensionPixelSize(2131165298);
        // A third of the shorter side minus 10: a 300 by 450 rectangle gives 90, and the dimension
        // resource is used instead if it is smaller.
        float maxDotSize = Math.min(rect1.width(),
                rect1.height()) / 3.0f - 10.0f;
        int outerSize = (int) Math.min((float) imageSize, maxDotSize);
        
        Paint paint = tempPaint;
        int color = res.getColor(2131099828, null);
        paint.setColor(color);
        matrix.pushState();
        Path cutoutPath = tempPath;
        cutoutPath.reset();
        cutoutPath.moveTo(scaledCutout.left, scaledCutout.top);
        cutoutPath.lineTo(scaledCutout.right, scaledCutout.top);
        cutoutPath.lineTo(scaledCutout.right, rect1.bottom);
        cutoutPath.lineTo(rect1.left, rect1.bottom);
        cutoutPath.close();
        // Clipping to the outside of the cutout shows only the parts of each square that lie
        // beyond the rectangle.
        canvas.clipPath(cutoutPath);
        canvas.translate(rect1.left, rect1.top);
        // Chosen so each square overhangs both outer edges by coord: with width 300, outerSize 40
        // and coord 4, dx is 132, and the far column at 264 spans 260 to 304, mirroring -4 to 40
        // at the near edge.
        float dx = ((rect1.right - rect1.left) - outerSize + coord) / 2.0f;
        float dy = ((rect1.bottom - rect1.top) - outerSize + coord) / 2.0f;
        // The walk goes down the left side, across the bottom, up the right side and back along
        // the top, drawing corners unconditionally and midpoints only when visible.
        canvas.drawRect(-coord, -coord, outerSize, outerSize, paint);
        canvas.translate(0.0f, dy);
        if (this.visible) {
            canvas.drawRect(-coord, -coord, outerSize, outerSize, paint);
        }
        canvas.translate(0.0f, dy);
        canvas.drawRect(-coord, -coord, outerSize, outerSize, paint);
        canvas.translate(dx, 0.0f);
        if (this.visible) {
            canvas.drawRect(-coord, -coord, outerSize, outerSize, paint);
        }
        canvas.translate(dx, 0.0f);
        canvas.drawRect(-coord, -coord, outerSize, outerSize, paint);
        canvas.translate(0.0f, -dy);
        if (this.visible) {
            canvas.drawRect(-coord, -coord, outerSize, outerSize, paint);
        }
        canvas.translate(0.0f, -dy);
        canvas.drawRect(-coord, -coord, outerSize, outerSize, paint);
        canvas.translate(-dx, 0.0f);
        if (this.visible) {
            canvas.drawRect(-coord, -coord, outerSize, outerSize, paint);
        }
        state.restore2();
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(color);
        dest.writeByte((byte) (visible ? 1 : 0));
    }
}
