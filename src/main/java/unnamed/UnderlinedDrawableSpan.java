/*
 * Replacement span that shows a DrawableHolder when it has content and otherwise the covered text.
 * getSize either reports the drawable's right bound as the width and raises the ascent to its
 * bottom bound, or measures the text. draw first feeds line height and text size into the holder
 * and refreshes it when invalidated. It then paints either the drawable, bottom-aligned to the
 * line, or the text centred and, when requested, underlined in link colour.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

public final class UnderlinedDrawableSpan extends ReplacementSpan {
    public final LinkHandler linkTarget;
    public final DrawableHolder drawable;
    public final boolean underline;

    public UnderlinedDrawableSpan(LinkHandler linkTarget, DrawableHolder drawable, boolean underline) {
        this.linkTarget = linkTarget;
        this.drawable = drawable;
        this.underline = underline;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int lineHeight = CanvasUtils.lineHeight(canvas, text);
        float textSize = paint.getTextSize();

        DrawableHolder wrapper = this.drawable;
        wrapper.lineHeight = lineHeight;
        wrapper.textSize = textSize;

        if (wrapper.invalidated) {
            wrapper.update();
        }

        if (!wrapper.hasContent()) {
            float baseline = Surfaces.centerBetween(bottom, top, 2, top);

            float descent = paint.descent();
            float center = (paint.ascent() + descent) / 2.0f;
            float rounding = 0.5f;
            // Shifts so the middle of ascent and descent lands on baseline: ascent -20, descent 6
            // and baseline 50 give 50 - (-7 + 0.5) = 56.5, truncated to 56.
            int textBaseline = (int) (baseline - (center + rounding));

            if (underline) {
                linkTarget.getClass();
                paint.setUnderlineText(true);
                if (paint instanceof TextPaint) {
                    paint.setColor(((TextPaint) paint).linkColor);
                }
            }

            canvas.drawText(text, start, end, x, textBaseline, paint);
            return;
        }

        // Moves the drawable so its bounds.bottom meets the line's bottom: bottom 60 and
        // bounds.bottom 40 translate it by 20.
        float offsetY = (bottom - wrapper.getBounds().bottom);

        int saveCount = canvas.save();
        try {
            canvas.translate(x, offsetY);
            wrapper.draw(canvas);
        } finally {
            // Restoring in finally undoes the translation even if drawing throws.
            canvas.restoreToCount(saveCount);
        }
    }

    @Override
    public final int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        DrawableHolder wrapper = this.drawable;

        if (!wrapper.hasContent()) {
            if (this.underline) {
                this.linkTarget.getClass();
                paint.setUnderlineText(true);
                if (paint instanceof TextPaint) {
                    paint.setColor(((TextPaint) paint).linkColor);
                }
            }
            float textWidth = paint.measureText(charSequence, start, end);
            // Adding 0.5 before truncating rounds a non-negative width: 12.6 becomes 13.
            return (int) (textWidth + 0.5f);
        } else {
            Rect bounds = wrapper.getBounds();
            if (fontMetricsInt != null) {
                // Descent 0 and an ascent of -bounds.bottom make the line tall enough for the
                // drawable standing on the baseline.
                int ascent = -bounds.bottom;
                fontMetricsInt.ascent = ascent;
                fontMetricsInt.descent = 0;
                fontMetricsInt.top = ascent;
                fontMetricsInt.bottom = 0;
            }

            return bounds.right;
        }
    }
}
