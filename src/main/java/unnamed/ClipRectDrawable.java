package unnamed;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Drawable that clips out the rectangle set via
 * {@link #setClipBounds(float, float, float, float)} while drawing its shape.
 */
public final class ClipRectDrawable extends ChipDrawableBase {

    public static final int ZERO_VALUE = 0;

    public ClipRectState state;

    public ClipRectDrawable(StyledDrawableState state) {
        super(state);
    }

    /**
     * Updates the drawable's clip bounds; triggers {@link #invalidateSelf()} if any bound changed.
     */
    public final void setClipBounds(float left, float top, float right, float bottom) {
        RectF clipBounds = this.state.clipBounds;
        // Only a real change invalidates, so repeated calls with the same bounds cause no redraw.
        if (left != clipBounds.left || top != clipBounds.top || right != clipBounds.right || bottom != clipBounds.bottom) {
            clipBounds.set(left, top, right, bottom);
            invalidateSelf();
        }
    }

    @Override
    public final void drawShape(Canvas canvas) {
        // An empty rectangle means no clipping, and canvas state is left untouched.
        if (state.clipBounds.isEmpty()) {
            super.drawShape(canvas);
            return;
        }

        // save and restore keep the clip-out from affecting anything drawn later on this canvas.
        canvas.save();
        canvas.clipOutRect(state.clipBounds);
        super.drawShape(canvas);
        canvas.restore();
    }

    @Override
    public final Drawable mutate() {
        // The copy lets these clip bounds change without affecting drawables sharing the old
        // state.
        state = new ClipRectState(state);

        return this;
    }
}
