/*
 * A layer that fills a solidWidth by solidHeight rectangle in shapeData.solidColor, with an
 * optional drop shadow. drawShadow derives the paint alpha from the color, the layer opacity and
 * the passed alpha, then maps the four corners through the matrix and fills that outline.
 * transformBounds reports the same rectangle mapped through boundsMatrix. The paint, path and
 * corner array are reused on every call.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public final class ShadowFillShape extends DrawingLayer {
    public final RectF bounds;
    public final float[] corners;
    public final Path path;
    public final LayerModel shapeData;
    public final LayerPaint shadowPaint;

    public ShadowFillShape(final StateDrawable lottieDrawable, final LayerModel shapeGroup) {
        super(lottieDrawable, shapeGroup);
        this.bounds = new RectF();
        this.shadowPaint = new LayerPaint();
        this.corners = new float[8];
        this.path = new Path();
        this.shapeData = shapeGroup;
        this.shadowPaint.setAlpha(0);
        this.shadowPaint.setStyle(Paint.Style.FILL);
        this.shadowPaint.setColor(shapeGroup.solidColor);
    }

    @Override
    public final void drawShadow(final Canvas canvas, final Matrix matrix, final int alpha, final ShadowSpec shadow) {
        final int color = this.shapeData.solidColor;
        final int colorAlpha = Color.alpha(color);
        // A transparent color draws nothing.
        if (colorAlpha == 0) {
            return;
        }
        // setColor resets the paint alpha, so the alpha must be set after it.
        this.shadowPaint.setColor(color);
        final float n = colorAlpha / 255.0f;
        final ValueAnimation p = transform.opacity;
        int i;
        if (p == null) {
            // No opacity animation counts as 100 percent.
            i = 100;
        }
        else {
            i = (int)p.getValue();
        }
        final LayerPaint shadowPaint = this.shadowPaint;
        // Color alpha 255, opacity 50 and alpha 255 give 1.0 × 0.5 × 1.0 × 255 = 127.5, truncated
        // to 127.
        final int shadowPaintAlpha = (int)(n * i / 100.0f * (alpha / 255.0f) * 255.0f);
        shadowPaint.setAlpha(shadowPaintAlpha);
        if (shadow != null) {
            if (Color.alpha(shadow.color) > 0) {
                // A radius of 0 would remove the shadow layer, so the smallest positive float is
                // used instead.
                this.shadowPaint.setShadowLayer(Math.max(shadow.radius, Float.MIN_VALUE), shadow.dx, shadow.dy, shadow.color);
            }
            else {
                this.shadowPaint.clearShadowLayer();
            }
        }
        else {
            this.shadowPaint.clearShadowLayer();
        }
        if (shadowPaintAlpha > 0) {
            // The corners run clockwise from the origin in the layer's own space. Mapping them
            // rather than a RectF keeps rotation and skew in the outline.
            final float[] corners = this.corners;
            corners[0] = 0.0f;
            corners[1] = 0.0f;
            corners[2] = (float)this.shapeData.solidWidth;
            corners[3] = 0.0f;
            corners[4] = (float)this.shapeData.solidWidth;
            corners[5] = (float)this.shapeData.solidHeight;
            corners[6] = 0.0f;
            corners[7] = (float)this.shapeData.solidHeight;
            matrix.mapPoints(corners);
            this.path.reset();
            this.path.moveTo(corners[0], corners[1]);
            this.path.lineTo(corners[2], corners[3]);
            this.path.lineTo(corners[4], corners[5]);
            this.path.lineTo(corners[6], corners[7]);
            this.path.lineTo(corners[0], corners[1]);
            this.path.close();
            canvas.drawPath(this.path, this.shadowPaint);
        }
    }

    @Override
    public final void transformBounds(final RectF rectF, final Matrix matrix, final boolean b) {
        super.transformBounds(rectF, matrix, b);
        // This replaces whatever the superclass wrote into rectF.
        this.bounds.set(0.0f, 0.0f, (float)this.shapeData.solidWidth, (float)this.shapeData.solidHeight);
        this.boundsMatrix.mapRect(this.bounds);
        rectF.set(this.bounds);
    }
}
