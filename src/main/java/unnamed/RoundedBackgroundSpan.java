/*
 * Text span that draws its characters in white over a rounded rectangle in the given color.
 * getSize reserves the text width plus 5 dp of padding on each side and widens the line's font
 * metrics by 1 dp above and below. draw paints the background over that same box, centres the text
 * in it and restores the paint color.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public final class RoundedBackgroundSpan extends ReplacementSpan {

    private final int backgroundColor;
    private final int textColor;

    public RoundedBackgroundSpan(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = Color.WHITE;
    }

    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int originalColor = paint.getColor();
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();

        float textWidth = paint.measureText(text, start, end);
        // dp(5) << 1 doubles the side padding. If dp(5) is 10, text 40.3 px wide gives ceil(60.3)
        // = 61, the same width getSize reports.
        float backgroundWidth = (float) Math.ceil(textWidth + (DimenUtils.dp(5) << 1));

        paint.setColor(this.backgroundColor);
        float ascentOffset = 1.0f * DimenUtils.dp(1);

        // The box runs from ascent to descent around baseline y, extended by 1 dp each way,
        // matching the metrics getSize adds.
        RectF bgRect = new RectF(x, (fontMetrics.ascent + y) - ascentOffset, x + backgroundWidth,
                (fontMetrics.descent + y) + (1.0f * DimenUtils.dp(1)));
        float radius = (float) DimenUtils.dp(4);
        canvas.drawRoundRect(bgRect, radius, radius, paint);

        paint.setColor(this.textColor);
        // Centres the text horizontally: with a width of 61 and text 40.3 px wide, the text starts
        // 10.35 px right of x.
        float textX = x + ((backgroundWidth - textWidth) / 2);
        canvas.drawText(text, start, end, textX, (float) y, paint);
        // The same Paint goes on to draw the rest of the text, so its color must be put back.
        paint.setColor(originalColor);
    }

    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        if (fm != null) {
            // ascent is negative, so subtracting 1 dp raises the top. floor and ceil round
            // outward, and min and max only ever enlarge the existing metrics.
            int top = (int) Math.floor((double) (fontMetrics.ascent - (1.0f * DimenUtils.dp(1))));
            int bottom = (int) Math.ceil((double) (fontMetrics.descent + (1.0f * DimenUtils.dp(1))));
            fm.ascent = Math.min(fm.ascent, top);
            fm.descent = Math.max(fm.descent, bottom);
            fm.top = Math.min(fm.top, top);
            fm.bottom = Math.max(fm.bottom, bottom);
        }
        return (int) Math.ceil(paint.measureText(text, start, end) + (DimenUtils.dp(5) << 1));
    }
}
