/*
 * Holds a shadow's blur radius, offset and ARGB color and applies them to a Paint, scaling the
 * color's alpha by a layer alpha. transform maps the offset and radius through a canvas Matrix in
 * place. The copy constructor copies the four values and leaves the scratch array unset, so copies
 * never share it.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

public final class ShadowState {
    public float shadowRadius = 0;
    public float shadowDx = 0;
    public float shadowDy = 0;
    public int shadowColor = 0;
    /**
     * A two-element scratch array is created on the first transform call and reused afterwards.
     */
    public float[] cachedPoints;

    public ShadowState(ShadowState shadowState) {
        this.shadowRadius = shadowState.shadowRadius;
        this.shadowDx = shadowState.shadowDx;
        this.shadowDy = shadowState.shadowDy;
        this.shadowColor = shadowState.shadowColor;
        this.cachedPoints = null;
    }

    public ShadowState() {
    }

    public final void applyShadow(int alpha, final Paint paint) {
        final int colorAlpha = Color.alpha(shadowColor);
        final int clampedAlpha = AlphaUtils.toAlpha(alpha);
        Matrix sharedMatrix = MatrixCache.shared;
        final int alpha2 =
                (int)(colorAlpha / 255.0f * clampedAlpha / 255.0f * 255.0f);
        if (alpha2 > 0) {
            final int shadowColor =
                    Color.argb(alpha2, Color.red(this.shadowColor), Color.green(this.shadowColor),
                            Color.blue(this.shadowColor));
            // A radius of 0 would remove the layer in Paint.setShadowLayer, so the radius is
            // raised to Float.MIN_VALUE to keep a sharp shadow.
            paint.setShadowLayer(Math.max(this.shadowRadius, Float.MIN_VALUE), this.shadowDx, this.shadowDy,
                    shadowColor);
        } else {
            paint.clearShadowLayer();
        }
    }

    public final void applyAlpha(int newAlpha) {
        final int alpha = Color.alpha(shadowColor);
        int clamped = AlphaUtils.toAlpha(newAlpha);
        // The stored color's alpha is scaled in place, so repeated calls compound. For example,
        // 200 followed by applyAlpha(128) gives round(200·128/255) = 100.
        shadowColor = Color.argb(Math.round(alpha * clamped / 255.0f), Color.red(shadowColor), Color.green(shadowColor),
                Color.blue(shadowColor));
    }

    public final void transform(Matrix canvasTransform) {
        float[] tmp = cachedPoints;
        if (tmp == null) {
            cachedPoints = tmp = new float[2];
        }
        tmp[0] = shadowDx;
        tmp[1] = shadowDy;
        // mapVectors ignores translation, so only scale, rotation and skew move the offset. Each
        // call mutates the fields, so calling transform twice applies the matrix twice.
        canvasTransform.mapVectors(tmp);
        shadowDx = tmp[0];
        shadowDy = tmp[1];
        shadowRadius = canvasTransform.mapRadius(shadowRadius);
    }
}
