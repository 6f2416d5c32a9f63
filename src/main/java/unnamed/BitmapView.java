/*
 * A plain Android View that paints its held Bitmap at the top-left corner on each draw pass.
 * setBitmap stores the bitmap and calls invalidate, so the new image shows on the next draw; a
 * null bitmap draws nothing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public final class BitmapView extends View {
    public Bitmap bitmap;

    public final Bitmap getBitmap() {
        return this.bitmap;
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        // Throws NullPointerException at once if the canvas is null.
        canvas.getClass();
        Bitmap bitmap = this.bitmap;
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
        }
    }

    public final void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public BitmapView(Context context) {
        super(context);
    }
}
