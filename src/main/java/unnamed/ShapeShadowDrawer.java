/*
 * Draws a radial-gradient shadow for the arc held in shape. It copies the arc's bounds and angles,
 * fills shared color and stop arrays from the processor passed in, and paints a pie-shaped arc
 * through the matrix. The paint comes from the processor's inputBuffer and the path from its
 * config.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

public final class ShapeShadowDrawer extends TransformedDrawable {
    public final ArcOperation shape;

    public ShapeShadowDrawer(ArcOperation shape) {
        this.shape = shape;
    }

    @Override // unnamed.TransformedDrawable
    public final void drawWith(Matrix matrix, TimeStretchProcessor timeStretchProcessor, int i, Canvas canvas) {
        int[] colors;
        RectF sharedRect = ArcOperation.RECT;
        float startAngle = this.shape.startAngle;
        float sweepAngle = this.shape.sweepAngle;
        RectF rectF = new RectF(this.shape.left, this.shape.top, this.shape.right, this.shape.bottom);
        Paint paint = (Paint) timeStretchProcessor.inputBuffer;
        // A negative sweep uses the bounds as given, skips the path and the clip, and orders
        // colors as 0, pendingPeriod, pitchHint, pitchPeriod. A non-negative sweep reverses the
        // last three.
        boolean negativeSweep = sweepAngle < 0.0f;
        Path path = (Path) timeStretchProcessor.config;
        if (negativeSweep) {
            colors = TimeStretchProcessor.INDEX_SCRATCH4;
            int[] scratch = TimeStretchProcessor.INDEX_SCRATCH4;
            scratch[0] = 0;
            scratch[1] = timeStretchProcessor.pendingPeriod;
            scratch[2] = timeStretchProcessor.pitchHint;
            scratch[3] = timeStretchProcessor.pitchPeriod;
        } else {
            path.rewind();
            path.moveTo(rectF.centerX(), rectF.centerY());
            path.arcTo(rectF, startAngle, sweepAngle);
            path.close();
            // Grows the bounds by i on every side, so the radius gains i; the pie path was already
            // built from the unexpanded bounds.
            rectF.inset(-i, -i);
            colors = TimeStretchProcessor.INDEX_SCRATCH4;
            int[] scratch = TimeStretchProcessor.INDEX_SCRATCH4;
            scratch[0] = 0;
            scratch[1] = timeStretchProcessor.pitchPeriod;
            scratch[2] = timeStretchProcessor.pitchHint;
            scratch[3] = timeStretchProcessor.pendingPeriod;
        }
        float width = rectF.width() / 2.0f;
        if (width <= 0.0f) {
            return;
        }
        // For example, bounds 80 wide with i 10 expand to 100, giving radius 50, inner stop 1 -
        // 10/50 = 0.8 and middle stop 0.9. Both arrays are static, so each call overwrites the
        // previous values.
        float innerStop = 1.0f - (i / width);
        float[] stops = TimeStretchProcessor.QUARTER_WEIGHTS;
        stops[1] = innerStop;
        stops[2] = ((1.0f - innerStop) / 2.0f) + innerStop;
        paint.setShader(new RadialGradient(rectF.centerX(), rectF.centerY(), width, colors, stops, Shader.TileMode.CLAMP));
        canvas.save();
        canvas.concat(matrix);
        // Scales y by height/width so the circular gradient follows the rect's proportions.
        canvas.scale(1.0f, rectF.height() / rectF.width());
        if (!negativeSweep) {
            // The clip excludes the pie slice for both the path draw and the arc draw that follow.
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawPath(path, (Paint) timeStretchProcessor.previousBuffer);
        }
        canvas.drawArc(rectF, startAngle, sweepAngle, true, paint);
        canvas.restore();
    }
}
