/*
 * updateCurve recomputes everything from the anchor's position in its parent. It sizes this
 * drawable to the parent, sets the corner radii of the anchor's background, rebuilds curvePath and
 * the paint alpha, then invalidates. draw only paints the stored path, so updateCurve must run
 * whenever the anchor moves or is laid out again. The anchor's background must be a
 * GradientDrawable with a solid color, or construction fails.
 */
package unnamed;

import kotlin.ranges.RangesKt;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewParent;

/**
 * Draws a curved connector between the parent's edge and the anchor view while the anchor is
 * near that edge, and rounds the anchor's background corners to match.
 */
public final class CurvedTabDrawable extends Drawable {
    public final Paint paint;
    public final Path curvePath = new Path();
    public final Path clipPath = new Path();
    public final RectF clipRect = new RectF();
    public final float[] cornerRadii = new float[8];
    public final View anchor;
    public final GradientDrawable background;
    /**
     * Set from dpToPx(48); distances are divided by it to get progress.
     */
    public final float radius;

    public CurvedTabDrawable(View anchor) {
        this.anchor = anchor;
        // mutate() gives this drawable its own state, so the corner changes below do not spread to
        // other drawables sharing the same constant state.
        Drawable background = anchor.getBackground().mutate();
        this.background = (GradientDrawable) background;
        this.paint = createPaint();
        this.radius = DimenUtils.dpToPx(48);
    }

    private Paint createPaint() {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG; the fill color is the background's default color.
        Paint paint = new Paint(1);
        ColorStateList color = background.getColor();
        if (color == null) {
            Logger3.fail("Required value was null.");
            throw null;
        }
        int color0 = color.getDefaultColor();
        paint.setColor(color0);
        return paint;
    }

    public final void updateCurve() {
        float rightRadius;
        float leftRadius;
        float edgeRadius;
        final View anchor = this.anchor;
        ViewParent parent = anchor.getParent();
        View parentView = parent instanceof View ? (View) parent : null;
        if (parentView != null) {
            // Before the first layout the positions mean nothing, so nothing is changed.
            if (!anchor.isLaidOut()) {
                return;
            }
            this.setBounds(0, 0, parentView.getWidth(), parentView.getHeight());
            // Example: a 1000 px parent and a 200 px anchor at x 24 give freeSpace 800. Since 24 ≤
            // 400, the anchor counts as left-aligned, with distance 24 from the left edge.
            float freeSpace = (float) (Math.max(parentView.getWidth()
                    - anchor.getWidth(), 0));
            boolean isAligned = anchor.getX() <= (freeSpace / 2.0f);
            float excessSpace = isAligned ? anchor.getX() : freeSpace - anchor.getX();
            float distance = Math.max(excessSpace, 0.0f);
            // progress is 0 at the edge and reaches 1 at radius px away; with a radius of 96 px
            // the example gives 0.25.
            float progress = RangesKt.coerceIn(distance / this.radius, 0.0f, 1.0f);
            float halfHeight = anchor.getHeight() / 2.0f;
            // Near-side corners are square only while the anchor touches the edge; the far side
            // always stays rounded at half the height.
            if (distance == 0.0f) {
                edgeRadius = 0.0f;
            } else {
                edgeRadius = halfHeight;
            }
            if (isAligned) {
                leftRadius = edgeRadius;
                rightRadius = halfHeight;
            } else {
                leftRadius = halfHeight;
                rightRadius = edgeRadius;
            }

            // GradientDrawable takes x/y radius pairs for top-left, top-right, bottom-right and
            // bottom-left, so indices 0, 1, 6 and 7 are the left corners.
            float[] borderRadii = this.cornerRadii;
            borderRadii[0] = leftRadius;
            borderRadii[1] = leftRadius;
            borderRadii[2] = rightRadius;
            borderRadii[3] = rightRadius;
            borderRadii[4] = rightRadius;
            borderRadii[5] = rightRadius;
            borderRadii[6] = leftRadius;
            borderRadii[7] = leftRadius;
            this.background.setCornerRadii(borderRadii);
            // The outline follows the background shape, so it is refreshed after the radii change.
            anchor.invalidateOutline();
            Path path = this.curvePath;
            path.rewind();
            // No connector is built at the edge itself or at radius or farther away; the empty
            // path is still drawn.
            if (!(distance > 0.0f && progress < 1.0f)) {
                this.invalidateSelf();
                return;
            }
            float direction = isAligned ? 1.0f : -1.0f;
            float originX = isAligned ? 0.0f : parentView.getWidth();
            // The angle runs from π/2 at progress 0 to π/8 at progress 1; at progress 0.25 it is
            // π/2 × 0.8125.
            double angle = 1.5707963267948966 * (1.0f - (progress * 0.75f));
            float sin = (float) (Math.sin(angle));
            float cos = (float) (Math.cos(angle));
            float cx = originX + (((1.0f - cos) * halfHeight) + distance) * direction;
            float centerY = anchor.getY() + halfHeight;
            float deltaY = halfHeight * (1.0f - progress);
            float halfSpan = halfHeight * sin;
            // cos is floored at 0.01 so the handle length stays finite near π/2, and the handle is
            // capped at half the anchor height.
            float tangentHandle = Math.min(halfHeight, 0.75f * halfSpan / (cos < 0.01f ? 0.01f : cos));
            float fixedRx = originX + distance * direction * 0.35f;
            float ctrl2X = cx - (direction * sin * tangentHandle);
            float ctrl2Y = halfSpan - (tangentHandle * cos);
            // The shape starts at the parent edge, curves out to cx, runs a vertical line and
            // curves back, symmetric about the anchor's vertical centre.
            path.moveTo(originX, centerY - deltaY);
            path.cubicTo(fixedRx, centerY - deltaY, ctrl2X, centerY - ctrl2Y, cx, centerY - halfSpan);
            path.lineTo(cx, centerY + halfSpan);
            path.cubicTo(ctrl2X, centerY + ctrl2Y, fixedRx, centerY + deltaY, originX, centerY + deltaY);
            path.close();
            Path clip = this.clipPath;
            clip.rewind();
            float left = anchor.getX();
            float top = anchor.getY();
            float right = anchor.getX() + anchor.getWidth();
            float bottom = anchor.getY() + anchor.getHeight();
            RectF rect = this.clipRect;
            rect.set(left, top, right, bottom);
            clip.addRoundRect(rect, this.cornerRadii, Path.Direction.CW);
            // Cutting out the anchor's rounded rectangle keeps the fill from painting over the
            // anchor.
            path.op(clip, Path.Op.DIFFERENCE);
            // Fully opaque up to progress 0.75, then a linear fade; for example, progress 0.9
            // gives 0.4 × 255 = 102.
            int alpha = ((int) (Math.min(1.0f, (1.0f - progress) * 4.0f) * 255.0f));
            this.paint.setAlpha(alpha);
            this.invalidateSelf();
        }
    }

    @Override  // android.graphics.drawable.Drawable
    public void draw(Canvas canvas) {
        canvas.getClass();
        // Nothing is painted while the anchor is not shown, even if a path is stored.
        if (anchor.isShown()) {
            canvas.drawPath(this.curvePath, this.paint);
        }
    }

    @Override  // android.graphics.drawable.Drawable
    public int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT.
        return -3;
    }

    @Override  // android.graphics.drawable.Drawable
    public void setAlpha(int alpha) {
        // updateCurve sets the paint alpha again whenever it builds a curve, replacing this value.
        paint.setAlpha(alpha);
        this.invalidateSelf();
    }

    @Override  // android.graphics.drawable.Drawable
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        this.invalidateSelf();
    }
}
