/*
 * Parcelable element that fills the region of Bounds.FULL_BOUNDS, mapped through the current
 * matrix, with one solid color clipped to rounded corners of 18 dp. Only the color is written to a
 * parcel. isOutside reports true for any point that Bounds.contains rejects.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

import one.mixin.android.widget.imageeditor.DimensionUnit;

public final class RoundedColorClip implements Indexed {
    public static final Parcelable.Creator<RoundedColorClip> CREATOR = new TypedParcelCreator((byte) 4);
    /**
     * Every draw call reuses the same path and rectangle, and the path is reset first so shapes
     * don't pile up.
     */
    public final Path clipPath = new Path();
    public final RectF clipRect = new RectF();
    public final int color;

    public RoundedColorClip(int color) {
        this.color = color;
    }

    @Override
    public final boolean isOutside(float x, float y) {
        return true ^ Bounds.contains(x, y);
    }

    @Override
    public final void draw(CanvasStateHelper canvasStateHelper) {
        // Saving the canvas first lets the final restore undo the clip, so later drawing isn't
        // confined to this shape.
        canvasStateHelper.canvas.save();
        MatrixStack matrixStack = canvasStateHelper.matrixStack;
        ((Matrix) matrixStack.matrix).mapRect(this.clipRect, Bounds.FULL_BOUNDS);
        matrixStack.restore();
        this.clipPath.reset();
        Path path = this.clipPath;
        RectF rectF = this.clipRect;
        DimensionUnit dimensionUnit = DimensionUnit.DP;
        path.addRoundRect(rectF, dimensionUnit.toPixels(18.0f), dimensionUnit.toPixels(18.0f), Path.Direction.CW);
        Canvas canvas = canvasStateHelper.canvas;
        canvas.clipPath(this.clipPath);
        canvas.drawColor(this.color);
        canvas.restore();
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.color);
    }
}
