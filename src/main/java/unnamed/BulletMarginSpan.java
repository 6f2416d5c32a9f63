/*
 * Leading-margin span with two looks chosen by style. Style 0 reserves config.leadingMargin and
 * paints a faint vertical stripe in it. Any other style reserves no margin and paints a faint
 * horizontal rule across the line. Drawing reuses one Rect and one Paint taken from SpanObjects
 * and overwrites both on every call.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

public final class BulletMarginSpan implements LeadingMarginSpan
{
    public final byte style;
    public final Rect bounds;
    public final Paint paint;
    public final SpanTheme config;

    /**
     * Both branches take the static Rect and Paint from SpanObjects, so every span built here
     * mutates the same two objects while drawing.
     */
    public BulletMarginSpan(final SpanTheme config, final byte style) {
        this.style = style;
        switch (style) {
            default: {
                this.bounds = SpanObjects.rect;
                this.paint = SpanObjects.paint;
                this.config = config;
                break;
            }
            case 1: {
                this.bounds = SpanObjects.rect;
                this.paint = SpanObjects.paint;
                this.config = config;
                break;
            }
        }
    }
    
    @Override
    public int getLeadingMargin(final boolean first) {
        switch (this.style) {
            case 0: {
                return this.config.leadingMargin;
            }
            default: {
                return 0;
            }
        }
    }
    
    @Override
    public void drawLeadingMargin(final Canvas canvas, final Paint paint, int x, final int dir, final int top, final int baseline, final int bottom, final CharSequence text, final int start, final int end, final boolean first, final Layout layout) {
        final byte style = this.style;
        final SpanTheme config = this.config;
        final Paint spanPaint = this.paint;
        final Rect bounds = this.bounds;
        switch (style) {
            case 0: {
                // vertical stripe in the leading margin
                int stripeWidth = config.stripeWidth;
                // A stripe width of 0 falls back to a quarter of the margin, rounded: a margin of
                // 40 gives a width of 10.
                if (stripeWidth == 0) {
                    stripeWidth = (int)(config.leadingMargin * 0.25f + 0.5f);
                }
                spanPaint.set(paint);
                // Alpha 25 is applied to the text paint's own colour, so the stripe follows the
                // text colour but stays faint.
                final int color = ColorHelper.applyAlpha(spanPaint.getColor(), 25);
                spanPaint.setStyle(Paint.Style.FILL);
                spanPaint.setColor(color);
                final int offset = dir * stripeWidth;
                // Taking min and max keeps the rect ordered in either direction. With width 10, x
                // = 0 and dir = 1 give 10..20, while x = 100 and dir = -1 give 80..90.
                bounds.set(Math.min(x + offset, x + offset + offset), top, Math.max(x + offset, x + offset + offset), bottom);
                canvas.drawRect(bounds, spanPaint);
                return;
            }
            default: {
                // horizontal rule across the line, centred between top and bottom
                final int centerY = NullChecks.centerOffset(bottom, top, 2, top);
                spanPaint.set(paint);
                spanPaint.setColor(ColorHelper.applyAlpha(spanPaint.getColor(), 25));
                spanPaint.setStyle(Paint.Style.FILL);
                final int thickness = config.ruleThickness;
                // A negative thickness keeps the stroke width copied from the text paint.
                if (thickness >= 0) {
                    spanPaint.setStrokeWidth((float)thickness);
                }
                // Half the rounded stroke width, with .5 rounded up: a stroke of 5 gives 5 / 2 =
                // 2.5, which becomes 3.
                final int halfStroke = (int)((int)(spanPaint.getStrokeWidth() + 0.5f) / 2.0f + 0.5f);
                int width;
                // Left-to-right lines run from x to the canvas width. Right-to-left lines run from
                // x minus the canvas width up to x.
                if (dir > 0) {
                    width = canvas.getWidth();
                }
                else {
                    width = x;
                    x -= canvas.getWidth();
                }
                bounds.set(x, centerY - halfStroke, width, halfStroke + centerY);
                canvas.drawRect(bounds, spanPaint);
            }
        }
    }
}
