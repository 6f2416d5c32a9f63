/*
 * Draws a table row as a ReplacementSpan in which each TextSegment becomes one equal-width column
 * laid out with a StaticLayout. draw measures the available width, rebuilds every column layout
 * when that width changes, fills an optional background, paints the borders and then each column.
 * getSize turns the tallest layout into font metrics and caches it in lastHeight. When draw finds
 * a different tallest height, it posts the relayout runnable so the TextView measures the row
 * again.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

public final class ColumnTextSpan extends ReplacementSpan {

    /**
     * position is the padding on each side of a column's text, and length is the border width,
     * where -1 stands for the paint's stroke width.
     */
    public final ViewBounds config;

    public final ArrayList segments;

    public final ArrayList layouts;
    public final Rect clipRect;
    public final Paint fillPaint;
    public final TextPaint textPaint;

    /**
     * Width seen by the last draw; it is zero before the first draw, so getSize reports zero width
     * until then.
     */
    public int lastWidth;
    public int lastHeight;
    public final boolean bold;
    public final boolean highlight;

    /**
     * Holds the TextView and runnable used to request a remeasure; while it is null, height
     * changes are not reported.
     */
    public RelayoutHolder relayoutTarget;

    public ColumnTextSpan(ViewBounds config, ArrayList segments, boolean bold, boolean highlight) {
        this.clipRect = new Rect();
        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.config = config;
        this.segments = segments;
        this.layouts = new ArrayList(segments.size());
        this.textPaint = new TextPaint();
        this.bold = bold;
        this.highlight = highlight;
    }

    /**
     * Lays out one segment at innerWidth and stores it at segmentIndex; draw clears the list and
     * calls this in index order, so each insert appends. Alignment code 1 centres, 2 uses the
     * opposite side, and any other value uses the normal side.
     */
    public final void buildLayout(int segmentIndex, int innerWidth, TextSegment segment) {
        SegmentCallback segmentCallback = new SegmentCallback(this, segmentIndex, innerWidth, segment);
        SegmentText content = segment.content;
        byte alignmentCode = segment.alignment;
        Layout.Alignment alignment = alignmentCode != 1
                ? (alignmentCode != 2 ? Layout.Alignment.ALIGN_NORMAL : Layout.Alignment.ALIGN_OPPOSITE)
                : Layout.Alignment.ALIGN_CENTER;
        StaticLayout layout = new StaticLayout(content, this.textPaint, innerWidth, alignment, 1.0F, 0.0F, false);
        // Drop layout spans left over from an earlier width.
        LayoutSpan[] oldSpans = content.getSpans(0, content.length(), LayoutSpan.class);
        if (oldSpans != null) {
            for (LayoutSpan oldSpan : oldSpans) {
                content.removeSpan(oldSpan);
            }
        }

        content.setSpan(new LayoutSpan(layout), 0, content.length(), 18);
        DrawableSpan[] drawableSpans = content.getSpans(0, content.length(), DrawableSpan.class);
        if (drawableSpans != null && drawableSpans.length > 0) {
            for (DrawableSpan drawableSpan : drawableSpans) {
                PlaceholderDrawable drawable = drawableSpan.drawable;
                // Only drawables without a callback get one, so a drawable that already has a
                // callback keeps it.
                if (drawable.getCallback() == null) {
                    drawable.attachCallback(new WalletRequest((byte) 2, segmentCallback));
                }
            }
        }

        this.layouts.add(segmentIndex, layout);
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int width = TextMeasurer.measureWidth(canvas, text);
        boolean bold = this.bold;
        ArrayList layouts = this.layouts;
        ViewBounds config = this.config;
        // Rebuild the column layouts when the available width changes.
        if (this.lastWidth != width) {
            this.lastWidth = width;
            TextPaint textPaint = this.textPaint;
            if (paint instanceof TextPaint) {
                textPaint.set((TextPaint) paint);
            } else {
                textPaint.set(paint);
            }
            textPaint.setFakeBoldText(bold);
            ArrayList documentSegments = this.segments;
            int segmentCount = documentSegments.size();
            int horizontalPadding = config.position << 1;
            // Each column gets the rounded share of the width minus padding on both sides; for a
            // width of 300, three segments and position 8, that is 100 - 16 = 84.
            int innerWidth = (int) (this.lastWidth * 1.0F / segmentCount + 0.5F) - horizontalPadding;
            layouts.clear();
            int size = documentSegments.size();
            for (int index = 0; index < size; index++) {
                this.buildLayout(index, innerWidth, (TextSegment) documentSegments.get(index));
            }
        }

        int padding = config.position;
        int columnCount = layouts.size();
        int totalWidth = this.lastWidth;
        int columnWidth = (int) (totalWidth * 1.0F / columnCount + 0.5F);
        // Rounding can make columns one pixel wider than the integer share: width 302 over 3
        // columns gives columnWidth 101 while 302 / 3 = 100, so roundingExcess is 1.
        int roundingExcess = columnWidth - totalWidth / columnCount;
        Paint fillPaint = this.fillPaint;
        Paint.Style style;
        // Only the highlight case can leave a non-zero colour; it passes the current fill colour
        // and 22 to ColorTools.withAlpha.
        if (bold) {
            fillPaint.setColor(0);
            style = Paint.Style.FILL;
            fillPaint.setStyle(style);
        } else if (highlight) {
            fillPaint.setColor(ColorTools.withAlpha(fillPaint.getColor(), 22));
            style = Paint.Style.FILL;
            fillPaint.setStyle(style);
        } else {
            fillPaint.setColor(0);
            style = Paint.Style.FILL;
            fillPaint.setStyle(style);
        }

        int color = fillPaint.getColor();
        Rect clipRect = this.clipRect;
        // A zero colour skips the background; the save and restore keep the translate from leaking
        // into later drawing.
        if (color != 0) {
            int save = canvas.save();
            try {
                clipRect.set(0, 0, this.lastWidth, bottom - top);
                canvas.translate(x, top);
                canvas.drawRect(clipRect, fillPaint);
            } finally {
                canvas.restoreToCount(save);
            }
        }

        fillPaint.set(paint);
        fillPaint.setColor(ColorTools.withAlpha(fillPaint.getColor(), 75));
        fillPaint.setStyle(style);
        // A configured width of -1 means the paint's stroke width is used.
        int configuredBorder = config.length;
        int borderWidth = configuredBorder == -1 ? (int) (fillPaint.getStrokeWidth() + 0.5F) : configuredBorder;
        boolean hasBorder = borderWidth > 0;

        int rowHeight = bottom - top;
        // A quarter of the spare height, so a 100-pixel row with 60-pixel content moves the text
        // down by 10.
        int verticalOffset = (rowHeight - this.lastHeight) / 4;
        boolean drewTopBorder;
        if (hasBorder) {
            TableRowSpan[] rowSpans = ((Spanned) text).getSpans(start, end, TableRowSpan.class);
            // The top border is drawn only when the first TableRowSpan starts exactly at this
            // span's start; the bottom border is drawn for every bordered row.
            if (rowSpans != null && rowSpans.length > 0 && RxByteMathUtils.isSpanStartAt(text, rowSpans[0], start)) {
                clipRect.set((int) x, top, this.lastWidth, top + borderWidth);
                canvas.drawRect(clipRect, fillPaint);
                drewTopBorder = true;
            } else {
                drewTopBorder = false;
            }
            clipRect.set((int) x, bottom - borderWidth, this.lastWidth, bottom);
            canvas.drawRect(clipRect, fillPaint);
        } else {
            drewTopBorder = false;
        }

        int halfBorder = borderWidth / 2;
        int borderTop = drewTopBorder ? borderWidth : 0;
        int borderBottom = rowHeight - borderWidth;
        int maxHeight = 0;
        for (int column = 0; column < columnCount; column++) {
            Layout layout = (Layout) layouts.get(column);
            int save = canvas.save();
            float left = x + column * columnWidth;
            float columnTop = top;
            try {
                canvas.translate(left, columnTop);
                if (hasBorder) {
                    // The first column draws its left border inside itself; later columns draw a
                    // divider centred on the shared edge, half a border on each side, so width 3
                    // gives -1 to 1.
                    if (column == 0) {
                        clipRect.set(0, borderTop, borderWidth, borderBottom);
                    } else {
                        clipRect.set(-halfBorder, borderTop, halfBorder, borderBottom);
                    }
                    canvas.drawRect(clipRect, fillPaint);
                    if (column == columnCount - 1) {
                        // The right border is pulled back by roundingExcess so it ends at the real
                        // row width instead of the rounded column edge.
                        clipRect.set(columnWidth - borderWidth - roundingExcess, borderTop, columnWidth - roundingExcess, borderBottom);
                        canvas.drawRect(clipRect, fillPaint);
                    }
                }
                canvas.translate(padding, padding + verticalOffset);
                layout.draw(canvas);
                if (layout.getHeight() > maxHeight) {
                    maxHeight = layout.getHeight();
                }
            } finally {
                canvas.restoreToCount(save);
            }
        }

        // The row height changed, so ask the view to measure again.
        if (this.lastHeight != maxHeight) {
            RelayoutHolder holder = relayoutTarget;
            if (holder != null) {
                View view = (TextView) holder.view;
                RelayoutRunnable runnable = (RelayoutRunnable) holder.runnable;
                // Removing before posting keeps at most one pending request for this runnable.
                view.removeCallbacks(runnable);
                view.post(runnable);
            }
        }
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetrics) {
        ArrayList layouts = this.layouts;
        // With no layouts yet or no metrics object, only the width is reported and lastHeight is
        // left unchanged.
        if (layouts.size() > 0 && fontMetrics != null) {
            int maxHeight = 0;
            for (Layout layout : (ArrayList<Layout>) layouts) {
                int height = layout.getHeight();
                if (height > maxHeight) {
                    maxHeight = height;
                }
            }
            this.lastHeight = maxHeight;
            // The whole row sits above the baseline: ascent is minus the tallest layout plus
            // padding on both sides, so height 40 and position 8 give -56, with descent and bottom
            // zero.
            int ascent = fontMetrics.ascent = -(maxHeight + (this.config.position << 1));
            fontMetrics.descent = 0;
            fontMetrics.top = ascent;
            fontMetrics.bottom = 0;
        }

        return this.lastWidth;
    }
}
