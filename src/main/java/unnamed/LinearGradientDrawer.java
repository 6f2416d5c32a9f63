/*
 * Draws a linear gradient strip from a fixed origin toward a GradientPoint. It sizes a rectangle
 * to the distance between the two points and rotates it by the angle between them. It then fills
 * the rectangle with a three-colour vertical gradient whose colours and stop positions come from
 * the processor.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

public final class LinearGradientDrawer extends TransformedDrawable {
    public final GradientPoint origin;
    public final float originX;
    public final float originY;

    public LinearGradientDrawer(GradientPoint origin, float originX, float originY) {
        this.origin = origin;
        this.originX = originX;
        this.originY = originY;
    }

    @Override
    public void drawWith(Matrix base, TimeStretchProcessor op, int gutter, Canvas canvas) {
        GradientPoint p = origin;
        // The local names are swapped: ox holds originY and oy holds originX, so the distance
        // pairs p.x with originY and p.y with originX. For example, p=(3,4) with both origins 0
        // gives a length of 5.
        float ox = originY;
        float oy = originX;
        float length = (float) Math.hypot(p.x - ox, p.y - oy);
        RectF rect = new RectF(0f, 0f, length, 0f);
        Matrix m = transform;
        m.set(base);
        m.preTranslate(oy, ox);
        m.preRotate(angleDegrees());
        rect.bottom += (float) gutter;
        // After these two steps the rectangle spans y from -gutter to 0 and x from 0 to length, so
        // the strip sits just above the rotated axis.
        rect.offset(0.0F, -gutter);

        int i0 = op.pendingPeriod;
        int i1 = op.pitchHint;
        int i2 = op.pitchPeriod;
        // Writes the colours into a shared static array, so concurrent draws would overwrite each
        // other's colours.
        int[] colors = TimeStretchProcessor.INDEX_SCRATCH;
        colors[0] = i0;
        colors[1] = i1;
        colors[2] = i2;

        Paint paint = (Paint) op.outputBuffer;
        float left = rect.left;
        float top = rect.top;
        // The gradient runs vertically from top to bottom, which is -gutter to 0, across the
        // strip's thickness.
        float right = rect.bottom;
        float[] positions = TimeStretchProcessor.HALF_WEIGHTS;
        paint.setShader(new LinearGradient(left, top, left, right, colors, positions, Shader.TileMode.CLAMP));
        canvas.save();
        canvas.concat(m);
        canvas.drawRect(rect, paint);
        canvas.restore();
    }

    public final float angleDegrees() {
        // When origin.y equals originX, the division gives ±infinity and the angle ±90 degrees; it
        // gives NaN when both differences are 0.
        return (float) Math.toDegrees(Math.atan((origin.x - originY) / (origin.y - originX)));
    }
}
