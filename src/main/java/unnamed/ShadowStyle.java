/*
 * Stores a shadow's offset, blur radius and ARGB color. It can apply the shadow to a Paint, scale
 * its alpha by an opacity, or map its geometry through a Matrix.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

import androidx.core.math.MathUtils;

public final class ShadowStyle {
    public float radius;
    public float dx;
    public float dy;
    public int color;
    /**
     * Scratch buffer for transform, allocated on first use. The copy constructor leaves it null,
     * so a copy never shares it with the original.
     */
    public float[] tmpPoints;

    public ShadowStyle() {
        this.dx = 0.0f;
        this.dy = 0.0f;
        this.radius = 0.0f;
        this.color = 0;
    }

    public ShadowStyle(ShadowStyle other) {
        this.dx = 0.0f;
        this.dy = 0.0f;
        this.radius = 0.0f;
        this.color = 0;
        this.dx = other.dx;
        this.dy = other.dy;
        this.radius = other.radius;
        this.color = other.color;
        this.tmpPoints = null;
    }

    /**
     * Example: color alpha 128 and opacity 128 give 128/255 × 128/255 ≈ 0.252, times 255 truncated
     * to 64. An alpha that ends at 0, as with the default color 0, clears the shadow instead.
     */
    public final void applyShadow(int opacity, Paint target) {
        int alpha = this.color >>> 24;
        int renderOpacity = MathUtils.clamp(opacity, 0, 255);
        float factor = (float) alpha / 255.0f * (float) renderOpacity / 255.0f;
        int finalAlpha = (int) (factor * 255.0f);
        if (finalAlpha > 0) {
            int r = Color.red(this.color);
            int g = Color.green(this.color);
            int b = Color.blue(this.color);
            int opaqueColor = Color.argb(finalAlpha, r, g, b);
            // setShadowLayer removes the layer when radius is 0, so the smallest positive float
            // keeps a sharp shadow in place.
            float effectiveRadius = Math.max(this.radius, Float.MIN_VALUE);
            target.setShadowLayer(effectiveRadius, this.dx, this.dy, opaqueColor);
        } else {
            target.clearShadowLayer();
        }
    }

    /**
     * Unlike applyShadow, this rounds and changes color itself, so repeated calls compound: alpha
     * 200 at opacity 128 becomes round(100.39) = 100, and a second call gives 50.
     */
    public final void applyOpacity(int opacity) {
        int alpha = this.color >>> 24;
        int renderOpacity = MathUtils.clamp(opacity, 0, 255);
        int newAlpha = Math.round(alpha * renderOpacity / 255.0f);
        int r = Color.red(this.color);
        int g = Color.green(this.color);
        int b = Color.blue(this.color);
        this.color = Color.argb(newAlpha, r, g, b);
    }

    public final void transform(Matrix matrix) {
        if (this.tmpPoints == null) {
            this.tmpPoints = new float[2];
        }
        this.tmpPoints[0] = this.dx;
        this.tmpPoints[1] = this.dy;
        // mapVectors ignores the matrix's translation, so moving the drawing does not shift the
        // shadow offset. mapRadius scales the radius the way the matrix scales a circle.
        matrix.mapVectors(this.tmpPoints);
        this.dx = this.tmpPoints[0];
        this.dy = this.tmpPoints[1];
        this.radius = matrix.mapRadius(this.radius);
    }
}
