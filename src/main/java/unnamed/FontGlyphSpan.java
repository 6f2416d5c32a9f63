/*
 * Draws two chars from a shared char array in a given typeface in place of the spanned text, sized
 * to the paint's line height. getSize must run first during layout: it reads the glyph's height
 * and width from the node's root table, scales them to the paint's ascent-to-descent height, and
 * stores the scaled width in glyphWidth. draw then uses that width for any background rectangle,
 * takes colors from other overlapping character styles through a cached TextPaint, and restores
 * the paint's typeface after drawing.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.MetricAffectingSpan;
import android.text.style.ReplacementSpan;

import java.nio.ByteBuffer;

public final class FontGlyphSpan
        extends ReplacementSpan {
    /**
     * Source of the metadata table, the typeface and the char array; the constructor rejects null.
     */
    public final TrieNode rasterizer;

    /**
     * Ratio of the paint's line height to the glyph's stored height; every getSize call overwrites
     * it.
     */
    public float scale;
    /**
     * Reused by each getSize call so layout allocates no new metrics object.
     */
    public final Paint.FontMetricsInt fontMetrics;

    /**
     * Scaled width from the latest getSize; -1 until getSize first runs.
     */
    public short glyphWidth;

    /**
     * Created on first need and reused; used only when other spans overlap, so their styles are
     * applied to a copy and not to the caller's paint.
     */
    public TextPaint cachedPaint;


    public FontGlyphSpan(TrieNode rasterizer) {
        this.fontMetrics = new Paint.FontMetricsInt();
        this.glyphWidth = -1;
        this.scale = 1.0f;
        Checks.checkNotNull(rasterizer, "rasterizer cannot be null");
        this.rasterizer = rasterizer;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x, int top, int y, int bottom, Paint paint) {
        TextPaint workPaint = null;
        if (text instanceof Spanned) {
            CharacterStyle[] spans = ((Spanned) text).getSpans(start, end, CharacterStyle.class);
            // If this span is the only span in the range, or there are none, the given paint is
            // drawn with as is.
            if (spans.length == 0 || spans.length == 1 && spans[0] == this) {
                if (paint instanceof TextPaint) {
                    workPaint = (TextPaint) paint;
                }
            } else {
                workPaint = cachedPaint;
                if (workPaint == null) {
                    workPaint = new TextPaint();
                    cachedPaint = workPaint;
                }
                workPaint.set(paint);
                for (CharacterStyle span : spans) {
                    // Only draw state such as colors is taken from other spans. Metric-affecting
                    // spans are left out, including this one, since ReplacementSpan extends
                    // MetricAffectingSpan, so the glyph keeps the size getSize computed.
                    if (!(span instanceof MetricAffectingSpan)) {
                        span.updateDrawState(workPaint);
                    }
                }
            }
        } else if (paint instanceof TextPaint) {
            workPaint = (TextPaint) paint;
        }
        float right = x + glyphWidth;
        // A non-zero bgColor fills the band from x to x + glyphWidth and top to bottom. Color and
        // style are put back afterward because the paint may be the caller's own.
        if (workPaint != null && workPaint.bgColor != 0) {
            int newColor = workPaint.getColor();
            Paint.Style prevStyle = workPaint.getStyle();
            workPaint.setColor(workPaint.bgColor);
            workPaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(x, top, right, bottom, workPaint);
            workPaint.setStyle(prevStyle);
            workPaint.setColor(newColor);
        }
        TextEditorManager.getInstance().getClass();

        Paint drawPaint = workPaint != null ? workPaint : paint;
        GlyphData data = rasterizer.data;
        Typeface tf = (Typeface) data.typeface;
        Typeface prevTypeface = drawPaint.getTypeface();
        drawPaint.setTypeface(tf);
        // Each glyph takes two chars in the shared array, so charIndex 3 starts at offset 6 and
        // draws chars 6 and 7.
        int textIndex = rasterizer.charIndex << 1;
        canvas.drawText((char[]) data.chars, textIndex, 2, x, (float) y, drawPaint);
        // Restoring the typeface keeps later text drawn with this paint in its own font.
        drawPaint.setTypeface(prevTypeface);
    }

    @Override
    public final int getSize(Paint paint, CharSequence text,
                       int start, int end, Paint.FontMetricsInt fm) {
        Paint.FontMetricsInt fontMetrics2 = fontMetrics;
        paint.getFontMetricsInt(fontMetrics2);
        // Line height from the paint; for example, ascent -30 and descent 8 give 38.
        float desiredHeight = (float) Math.abs(fontMetrics2.descent - fontMetrics2.ascent);
        TrieNode rasterizer2 = rasterizer;
        // Slot 14 of the metadata table holds the glyph height, slot 12 its width; absent slots read as 0
        FlatTable heightTable = rasterizer2.getRoot();
        int heightOffset = heightTable.offset(14);
        // Example: a line height of 38 and a stored height of 19 give a scale of 2.0. Float
        // division by a stored height of 0 does not throw; it yields Infinity, or NaN if the line
        // height is also 0.
        scale = desiredHeight / (heightOffset != 0 ? ((ByteBuffer) heightTable.buffer).getShort(heightOffset + heightTable.position) : (short) 0);
        FlatTable unitsTable = rasterizer2.getRoot();
        int unitsOffset = unitsTable.offset(14);
        if (unitsOffset != 0) {
            ((ByteBuffer) unitsTable.buffer).getShort(unitsOffset + unitsTable.position);
        }
        FlatTable widthTable = rasterizer2.getRoot();
        int widthOffset = widthTable.offset(12);
        short width = widthOffset != 0 ? ((ByteBuffer) widthTable.buffer).getShort(widthOffset + widthTable.position) : (short) 0;
        // Continuing the example, a stored width of 20 gives 20 * 2.0 = 40; the cast drops any
        // fraction.
        short targetWidth = (short) ((float) width * scale);
        glyphWidth = targetWidth;
        // Only the vertical metrics are copied into the caller's fm, so the line this span sits on
        // keeps the paint's own ascent, descent, top and bottom.
        if (fm != null) {
            fm.ascent = fontMetrics2.ascent;
            fm.descent = fontMetrics2.descent;
            fm.top = fontMetrics2.top;
            fm.bottom = fontMetrics2.bottom;
        }
        return targetWidth;
    }
}
