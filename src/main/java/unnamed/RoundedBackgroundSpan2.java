/*
 * A ReplacementSpan that draws its text shifted right by a lazily computed start padding, then
 * draws a rounded rectangle whose width comes from the latest getSize call. The three padding and
 * radius values are resolved lazily on first use.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public final class RoundedBackgroundSpan2 extends ReplacementSpan {
    public final SpanColors style;

    public final Lazy paddingStart = LazyKt.lazy(new CachedLambda((byte) 6));
    public final Lazy paddingTop = LazyKt.lazy(new CachedLambda((byte) 7));
    public final Lazy radius = LazyKt.lazy(new CachedLambda((byte) 8));
    /**
     * Set by getSize and read by draw, so draw uses the width from the latest measurement.
     */
    public int width;

    public RoundedBackgroundSpan2(SpanColors style) {
        style.getClass();

        this.style = style;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence charSequence, int i, int i2, float f, int i3, int i4, int i5, Paint paint) {
        canvas.getClass();
        charSequence.getClass();
        paint.getClass();
        // The text is drawn first, at x shifted by paddingStart and on the baseline y.
        canvas.drawText(charSequence, i, i2, f + ((Number) paddingStart.getValue()).intValue(), i4, paint);

        // The rectangle spans from the span start to start plus width horizontally, and from top
        // plus paddingTop down to bottom.
        RectF rectF = new RectF(f, i3 + ((Number) paddingTop.getValue()).intValue(), f + this.width, i5);
        int color = style.backgroundColor;
        // A background color of 0 falls back to the paint's current color passed through
        // ColorMath.applyAlpha with 25.
        if (color == 0) {
            color = ColorMath.applyAlpha(paint.getColor(), 25);
        }
        // The paint's color is changed here and is not restored afterwards.
        paint.setColor(color);
        canvas.drawRoundRect(rectF, ((Number) radius.getValue()).floatValue(), ((Number) radius.getValue()).floatValue(), paint);
    }

    @Override
    public final int getSize(Paint paint, CharSequence charSequence, int i, int i2, Paint.FontMetricsInt fontMetricsInt) {
        paint.getClass();
        charSequence.getClass();

        int measureText;
        measureText = (int) paint.measureText(charSequence.subSequence(i, i2).toString());
        // Padding is added on both sides, e.g. 40 px of text with a padding of 6 gives a width of
        // 52.
        this.width = ((Number) paddingStart.getValue()).intValue() + (((Number) paddingStart.getValue()).intValue() + measureText);
        return this.width;
    }
}
