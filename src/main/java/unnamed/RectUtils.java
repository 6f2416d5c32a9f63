/*
 * lerpRect blends two rects edge by edge. fitRect first picks a scale from the bounds-to-content
 * ratios, then an offset chosen by the scale type, and writes the placed rect into out.
 */
package unnamed;

import android.graphics.RectF;
import android.widget.ImageView;

/**
 * Rect blending and placing content of a given size into bounds the way an ImageView scale type
 * does.
 */
public final class RectUtils {
    private RectUtils() {
    }

    /**
     * Fraction 0 gives from and 1 gives to; values outside that range extrapolate. For example,
     * left 0 to 100 at 0.25 gives 25.
     */
    public static void lerpRect(RectF from, RectF to, float fraction, RectF out) {
        out.set(
                from.left + (to.left - from.left) * fraction,
                from.top + (to.top - from.top) * fraction,
                from.right + (to.right - from.right) * fraction,
                from.bottom + (to.bottom - from.bottom) * fraction);
    }

    /**
     * Where content of contentWidth x contentHeight is drawn inside bounds under scaleType.
     */
    public static void fitRect(RectF bounds, int contentWidth, int contentHeight, ImageView.ScaleType scaleType, RectF out) {
        final float bw = bounds.width();
        final float bh = bounds.height();
        // Empty content or empty bounds, like FIT_XY, fill the whole bounds.
        if (contentWidth <= 0 || contentHeight <= 0 || bw <= 0f || bh <= 0f || scaleType == ImageView.ScaleType.FIT_XY) {
            out.set(bounds);
            return;
        }
        final float sx = bw / contentWidth;
        final float sy = bh / contentHeight;
        final float scale;
        switch (scaleType) {
            case CENTER_CROP:
                // Covers the bounds fully. For example, 200x100 bounds with 100x100 content give
                // sx 2 and sy 1, so the scale is 2 and the result is 200x200 with top at -50.
                scale = Math.max(sx, sy);
                break;
            case CENTER:
            case MATRIX:
                scale = 1f;
                break;
            case CENTER_INSIDE:
                // Shrinks to fit but never enlarges, because the scale is capped at 1.
                scale = Math.min(1f, Math.min(sx, sy));
                break;
            default:
                // The FIT scale types scale the whole content to fit inside the bounds.
                scale = Math.min(sx, sy);
                break;
        }
        final float w = contentWidth * scale;
        final float h = contentHeight * scale;
        final float left;
        final float top;
        switch (scaleType) {
            case MATRIX:
            case FIT_START:
                left = bounds.left;
                top = bounds.top;
                break;
            case FIT_END:
                // FIT_END aligns the content to the right and bottom edges.
                left = bounds.right - w;
                top = bounds.bottom - h;
                break;
            default:
                // Centers the content; the offsets turn negative when the scaled content is larger
                // than the bounds.
                left = bounds.left + (bw - w) / 2f;
                top = bounds.top + (bh - h) / 2f;
                break;
        }
        out.set(left, top, left + w, top + h);
    }
}
