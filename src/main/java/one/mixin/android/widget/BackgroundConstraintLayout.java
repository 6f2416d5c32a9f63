/*
 * Draws the held drawable itself in onDraw, before the children, and works out its bounds again on
 * every draw, so a resize needs no extra call.
 */
package one.mixin.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A ConstraintLayout that paints a background image (the chat wallpaper) behind its children,
 * scaled to cover the whole layout and centred, keeping the image's aspect ratio.
 */
public class BackgroundConstraintLayout extends ConstraintLayout {
    private Drawable backgroundImage;

    public BackgroundConstraintLayout(Context context) {
        this(context, null);
    }

    public BackgroundConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BackgroundConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // ViewGroups skip onDraw by default; without this the image would never be painted.
        setWillNotDraw(false);
    }

    public void setBackgroundImage(Drawable drawable) {
        this.backgroundImage = drawable;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = backgroundImage;
        if (drawable != null) {
            int width = getWidth();
            int height = getHeight();
            int iw = drawable.getIntrinsicWidth();
            int ih = drawable.getIntrinsicHeight();
            // A drawable with no intrinsic size, such as a plain colour, is stretched to fill the
            // layout exactly.
            if (iw <= 0 || ih <= 0) {
                drawable.setBounds(0, 0, width, height);
            } else {
                // The larger of the two ratios makes the image cover both axes. For example, a
                // 100x200 image in a 300x300 layout gets scale max(3, 1.5) = 3 and is drawn at
                // 300x600 with top -150, so the vertical overflow is cropped evenly.
                float scale = Math.max(width / (float) iw, height / (float) ih);
                int dw = Math.round(iw * scale);
                int dh = Math.round(ih * scale);
                int left = (width - dw) / 2;
                int top = (height - dh) / 2;
                drawable.setBounds(left, top, left + dw, top + dh);
            }
            drawable.draw(canvas);
        }
        super.onDraw(canvas);
    }
}
