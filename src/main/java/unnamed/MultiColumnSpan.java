/*
 * Draws a row of text columns side by side inside one line of text, with an optional background
 * fill and border lines. When the width from SpanMeasures changes, draw rebuilds one StaticLayout
 * per item, then paints the background, the top and bottom borders, the dividers and each layout.
 * getSize reports the tallest layout plus padding as the line's ascent, so it depends on layouts
 * that draw has already built. When the drawn height differs from the measured one, draw posts the
 * listener's runnable so the view lays out again.
 */
package unnamed;

import androidx.compose.ui.text.SpanStyle;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;
import android.widget.TextView;

import java.util.ArrayList;

public final class MultiColumnSpan extends ReplacementSpan {
    public final SpanStyle style;
    public final ArrayList items;
    /**
     * One layout per item, kept at the same index as its item.
     */
    public final ArrayList layouts;
    public final TextPaint textPaint;
    /**
     * Optional. When set, draw casts its view to TextView and its callback to RelayoutRunnable.
     */
    public CallbackHolder heightListener;
    /**
     * Last width seen by draw. It starts at 0, so the first draw at any nonzero width builds the
     * layouts.
     */
    public int width;
    public final boolean fakeBold;
    public final boolean highlight;
    /**
     * Tallest layout height found by the last getSize call.
     */
    public int measuredHeight;
    public final Rect rect;
    public final Paint paint;

    public MultiColumnSpan(SpanStyle style, ArrayList items, boolean fakeBold, boolean highlight) {
        this.rect = new Rect();
        // Flag 1 is ANTI_ALIAS_FLAG.
        this.paint = new Paint(1);
        this.style = style;
        this.items = items;
        this.layouts = new ArrayList(this.items.size());
        this.textPaint = new TextPaint();
        this.fakeBold = fakeBold;
        this.highlight = highlight;
    }

    /**
     * Lays out one item's text at the given content width and attaches the layout to that text. It
     * also hooks a callback into drawables that have none, then inserts the layout at columnIndex.
     * draw clears the list and calls this for indices 0 upward, so each insert lands at the end.
     */
    public final void addLayoutItem(int columnIndex, int columnWidth, LayoutItem item) {
        ColumnCallback cb = new ColumnCallback(this, columnIndex, columnWidth, item);
        SpannableText text = item.text;
        Layout.Alignment align;
        // Alignment 1 centres the text, 2 uses the opposite side, and any other value aligns it
        // normally.
        switch (item.alignment) {
            case 1: {
                align = Layout.Alignment.ALIGN_CENTER;
                break;
            }
            case 2: {
                align = Layout.Alignment.ALIGN_OPPOSITE;
                break;
            }
            default: {
                align = Layout.Alignment.ALIGN_NORMAL;
                break;
            }
        }
        StaticLayout staticLayout = new StaticLayout(text, this.textPaint, columnWidth, align, 1.0f, 0.0f, false);
        final int length = text.length();
        // Old LayoutSpans are removed first, so each text carries only the layout from the latest
        // build.
        LayoutSpan[] spans = text.getSpans(0, length, LayoutSpan.class);
        if (spans != null) {
            int length2 = spans.length;
            for (int i = 0; i < length2; ++i) {
                text.removeSpan(spans[i]);
            }
        }
        // Flag 18 is SPAN_INCLUSIVE_INCLUSIVE, covering the whole text.
        text.setSpan(new LayoutSpan(staticLayout), 0, text.length(), 18);
        UnderlinedDrawableSpan[] spans2 = text.getSpans(0, text.length(), UnderlinedDrawableSpan.class);
        if (spans2 != null && spans2.length > 0) {
            UnderlinedDrawableSpan span;
            DrawableHolder drawable;
            for (int length3 = spans2.length, index = 0; index < length3; ++index) {
                span = spans2[index];
                drawable = span.drawable;
                // Only drawables without a callback get one, so a callback attached in an earlier
                // build is kept.
                if (drawable.getCallback() == null) {
                    drawable.attachCallback(new DrawableCallback((byte) 2, cb));
                }
            }
        }
        this.layouts.add(columnIndex, staticLayout);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        CharSequence charSequence = text;
        int newWidth = SpanMeasures.spanWidth(canvas, text);
        final SpanStyle spanStyle = this.style;
        Object layouts = this.layouts;
        // Rebuild the column layouts whenever the available width changes.
        if (this.width != newWidth) {
            this.width = newWidth;
            TextPaint textPaint = this.textPaint;
            // Copies the incoming paint, keeping the TextPaint-only fields when present, before
            // fake bold is applied.
            if (paint instanceof TextPaint) {
                textPaint.set((TextPaint)paint);
            } else {
                textPaint.set(paint);
            }
            textPaint.setFakeBoldText(this.fakeBold);
            ArrayList items = this.items;
            int size = items.size();
            int padding = spanStyle.padding << 1;
            // Example: width 300, 3 items and padding 4 give (int)(100 + 0.5) - 8 = 92 pixels of
            // text per column.
            int contentWidth = (int)((float)this.width * 1.0f / size + 0.5f) - padding;
            ((ArrayList)layouts).clear();
            int count = items.size();
            for (int i = 0; i < count; ++i) {
                this.addLayoutItem(i, contentWidth, (LayoutItem) items.get(i));
            }
        }
        int inset = spanStyle.padding;
        int columnCount = ((ArrayList)layouts).size();
        int width = this.width;
        int columnWidth = (int)((float)width * 1.0f / columnCount + 0.5f);
        // Example: width 101 with 2 columns gives columnWidth (int)(50.5 + 0.5) = 51 against 101 /
        // 2 = 50, so roundingExtra is 1.
        int roundingExtra = columnWidth - width / columnCount;
        Paint linePaint = this.paint;
        // Both fakeBold and the plain case clear the colour to 0. Only highlight tints the paint's
        // current colour with alpha 22, and the fill below is skipped whenever the colour ends up
        // 0.
        if (this.fakeBold) {
            linePaint.setColor(0);
            linePaint.setStyle(Paint.Style.FILL);
        } else if (this.highlight) {
            linePaint.setColor(ColorUtils.adjustAlpha(linePaint.getColor(), 22));
            linePaint.setStyle(Paint.Style.FILL);
        } else {
            linePaint.setColor(0);
            linePaint.setStyle(Paint.Style.FILL);
        }
        int color = linePaint.getColor();
        Rect rect = this.rect;
        if (color != 0) {
            // Restoring to the saved count in finally keeps the translate from leaking into later
            // drawing, even if drawRect throws.
            int save = canvas.save();
            try {
                rect.set(0, 0, this.width, bottom - top);
                canvas.translate(x, top);
                canvas.drawRect(rect, linePaint);
            } finally {
                canvas.restoreToCount(save);
            }
        }
        // The border colour comes from the incoming paint, with its alpha adjusted to 75.
        linePaint.set(paint);
        linePaint.setColor(ColorUtils.adjustAlpha(linePaint.getColor(), 75));
        linePaint.setStyle(Paint.Style.FILL);
        int lineWidth = spanStyle.borderWidth;
        // A borderWidth of -1 means use the paint's stroke width, rounded; for example, 1.6
        // becomes 2.
        if (lineWidth == -1) {
            lineWidth = (int)(linePaint.getStrokeWidth() + 0.5f);
        }
        int hasBorder = (lineWidth > 0) ? 1 : 0;
        int height = bottom - top;
        int verticalOffset = (height - this.measuredHeight) / 4;
        boolean drewTop = false;
        if (hasBorder != 0) {
            // The top border is drawn only when start is where the first ColumnMarkerSpan in this
            // range begins. The bottom border is drawn on every call.
            final ColumnMarkerSpan[] spans = ((Spanned)charSequence).getSpans(start, end, ColumnMarkerSpan.class);
            if (spans != null && spans.length > 0 && SpanUtils.isSpanStart(charSequence, spans[0], start)) {
                rect.set((int)x, top, width, top + lineWidth);
                canvas.drawRect(rect, linePaint);
                drewTop = true;
            }
            else {
                drewTop = false;
            }
            rect.set((int)x, bottom - lineWidth, width, bottom);
            canvas.drawRect(rect, linePaint);
        }
        int halfLine = lineWidth / 2;
        // Dividers start below the top border only when one was drawn, and they always stop above
        // the bottom border.
        int lineTop = drewTop ? lineWidth : 0;
        int lineBottom = height - lineWidth;
        int maxHeight = 0;
        for (int column = 0; column < columnCount; ++column) {
            final Layout layout = ((ArrayList<Layout>)layouts).get(column);
            final int save2 = canvas.save();
            try {
                canvas.translate(x + column * columnWidth, top);
                if (hasBorder != 0) {
                    // The first divider lies wholly inside column 0. Later dividers straddle the
                    // column boundary by half the line width on each side.
                    if (column == 0) {
                        rect.set(0, lineTop, lineWidth, lineBottom);
                    } else {
                        rect.set(-halfLine, lineTop, halfLine, lineBottom);
                    }
                    canvas.drawRect(rect, linePaint);
                    if (column == columnCount - 1) {
                        // The right edge moves left by roundingExtra, so it stays inside the width
                        // even after the column width was rounded up.
                        rect.set(columnWidth - lineWidth - roundingExtra, lineTop, columnWidth - roundingExtra, lineBottom);
                        canvas.drawRect(rect, linePaint);
                    }
                }
                canvas.translate(inset, inset + verticalOffset);
                layout.draw(canvas);
                if (layout.getHeight() > maxHeight) {
                    maxHeight = layout.getHeight();
                }
            } finally {
                canvas.restoreToCount(save2);
            }
        }
        // A mismatch means getSize measured stale layouts. Removing the runnable before posting it
        // leaves only one pending copy of it on the view.
        if (this.measuredHeight != maxHeight && this.heightListener != null) {
            final TextView textView = (TextView)this.heightListener.view;
            final RelayoutRunnable callback = (RelayoutRunnable)this.heightListener.callback;
            textView.removeCallbacks(callback);
            textView.post(callback);
        }
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fmi) {
        final ArrayList layouts = this.layouts;
        if (layouts.size() > 0 && fmi != null) {
            int measuredHeight = 0;
            int height;
            for (final Layout layout : (ArrayList<Layout>) layouts) {
                height = layout.getHeight();
                if (height > measuredHeight) {
                    measuredHeight = height;
                }
            }
            this.measuredHeight = measuredHeight;
            measuredHeight += this.style.padding << 1;
            // Example: a tallest layout of 40 with padding 4 gives ascent -48 and descent 0, so
            // the whole row sits above the baseline.
            fmi.ascent = -measuredHeight;
            fmi.descent = 0;
            fmi.top = fmi.ascent;
            fmi.bottom = 0;
        }
        return this.width;
    }
}
