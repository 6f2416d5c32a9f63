/*
 * Draws a candlestick price chart on the canvas it is invoked with. It draws four dashed
 * horizontal grid lines with price labels, then the candles in the visible index range clipped to
 * the plot, an optional highlight line with a price badge, first and last time labels below the
 * plot, and, when an index is selected, a crosshair with an OHLC tooltip card. Prices map to y
 * through ChartUtils.mapValueToOffset with the range, its span and the plot height. Candle x comes
 * from the scroll offset, itemSize and chart width in the ListScrollState. Points and canvas sizes
 * are two floats packed in a long, x or width in the high 32 bits and y or height in the low 32
 * bits. Measured text sizes pack two ints the same way.
 */
package unnamed;

import android.text.format.DateFormat;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class PriceChartRenderer implements Function1 {
    /**
     * Supplies items, scale (used as plot width), itemSize, scrollOffset, the visible range and
     * the selected index.
     */
    public final ListScrollState chartParams;
    public final ChartColors colors;
    /**
     * Decimal digits used by ChartUtils.formatDecimal for grid labels and tooltip prices.
     */
    public final int decimals;
    /**
     * Price drawn as the highlight line and badge.
     */
    public final double highlightValue;
    public final String label;
    public final String period;
    /**
     * Grid labels run from max at the top line down to min at the bottom line.
     */
    public final PriceRange range;
    public final TextMeasurer textMeasurer;
    public final TextStyle textStyle;
    /**
     * Row titles for the tooltip card: open, close, high, low and time.
     */
    public final CandleLabels tooltipLabels;

    /**
     * Only stores the arguments; all drawing happens in invoke.
     */
    public PriceChartRenderer(ListScrollState listScrollState, PriceRange priceRange, String str, int i, double d, String str2, ChartColors chartColors, CandleLabels candleLabels, TextMeasurer textMeasurer, TextStyle textStyle) {
        this.chartParams = listScrollState;
        this.range = priceRange;
        this.period = str;
        this.decimals = i;
        this.highlightValue = d;
        this.label = str2;
        this.colors = chartColors;
        this.tooltipLabels = candleLabels;
        this.textMeasurer = textMeasurer;
        this.textStyle = textStyle;
    }

    /**
     * Takes the canvas as obj. Returns Unit after drawing, or null after ContextUtils.logError
     * when a tooltip row list turns out empty.
     */
    @Override
    public final Object invoke(Object obj) {
        ListScrollState chartParams = this.chartParams;
        WalletHolder scrollOffset = chartParams.scrollOffset;
        ChartColors colors = this.colors;
        long downText = colors.downText;
        long upText = colors.upText;
        long down = colors.down;
        long up = colors.up;
        Canvas2 canvas = (Canvas2) obj;
        canvas.getClass();
        // CollectionsKt.last below throws NoSuchElementException on an empty list, so items must
        // hold at least one candle.
        List items = chartParams.getItems();
        WalletHolder itemSize = chartParams.itemSize;
        // Plot width in pixels; price labels and the highlight badge sit to its right.
        float chartWidth = chartParams.scale;
        float top = canvas.toPx(8.0F);
        // Canvas height is the low 32 bits of size() read as a float, less toPx(24) reserved for
        // time labels. At a density of 2, a 300 px canvas gives top 16, bottom 252 and plotHeight
        // 236.
        float bottom = Float.intBitsToFloat((int) (canvas.size() & 0xffffffffL)) - canvas.toPx(24.0F);
        float plotHeight = bottom - top;
        float labelX = canvas.toPx(8.0F) + chartWidth;
        PriceRange range = this.range;
        double rangeMax = range.max;
        double span = rangeMax - range.min;
        // Open of the last item in the list. The highlight line and text use the up colors when
        // highlightValue is at or above it.
        double firstOpen = ((Candle) CollectionsKt.last(items)).open;
        double highlightValue = this.highlightValue;
        long highlightColor;
        if (highlightValue >= firstOpen) {
            highlightColor = up;
        } else {
            highlightColor = down;
        }
        float highlightY = ChartUtils.mapValueToOffset(bottom, range, span, plotHeight, highlightValue);
        int rowIndex = 0;
        // The highlight line, badge and label nudging apply only when its y lies within [top,
        // bottom].
        boolean highlightVisible = top <= highlightY && highlightY <= bottom;
        long highlightTextColor = highlightValue >= ((Candle) CollectionsKt.last(items)).open ? upText : downText;
        TextStyle textStyle = this.textStyle;
        TextStyle highlightStyle = TextStyle.copy(textStyle, highlightTextColor, 0L, null, 0L, 0L, null, null, 16777214);
        TextMeasurer textMeasurer = this.textMeasurer;
        ActionTarget highlightLabel = TextMeasurer.measure(textMeasurer, label, highlightStyle, 1020);
        long highlightLabelSize = highlightLabel.size;
        float padX = canvas.toPx(6.0F);
        float padY = canvas.toPx(2.0F);
        // Label pixel height (low 32 bits of its int-packed size) plus padY above and below.
        float badgeHeight = padY * 2.0F + (int) (highlightLabelSize & 0xffffffffL);
        // Dash pattern of toPx(4) drawn and toPx(4) gap, starting at phase 0.
        DashPathEffectHolder dashed = BackgroundModifier.dashed(0.0F, new float[]{canvas.toPx(4.0F), canvas.toPx(4.0F)});
        int line = 0;
        int decimals;
        // four dashed grid lines with their price labels
        while (true) {
            decimals = this.decimals;
            if (line >= 4) {
                break;
            }
            float fraction = line / 3.0F;
            float y = plotHeight * fraction + top;
            // Runs from x 0 (high bits zero) to chartWidth at the same y.
            Canvas2.drawLine(canvas, colors.grid, Float.floatToRawIntBits(y) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(chartWidth) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL, canvas.toPx(1.0F),
                    dashed, 464);
            // With min 100 and max 130 the labels read 130, 120, 110 and 100 from top to bottom.
            ActionTarget priceLabel = TextMeasurer.measure(textMeasurer, ChartUtils.formatDecimal(decimals, rangeMax - fraction * span), textStyle, 1020);
            float labelHeight = (int) (priceLabel.size & 0xffffffffL);
            if (highlightVisible) {
                // keep the price label clear of the highlight badge
                float minGap = canvas.toPx(2.0F) + (badgeHeight + labelHeight) / 2.0F;
                // Only the label moves; the grid line was already drawn at the original y. With
                // badgeHeight 20, labelHeight 14 and toPx(2) = 4, minGap is 21, so a label at 100
                // near a highlight at 110 moves to 89.
                if (Math.abs(y - highlightY) < minGap) {
                    y = y < highlightY ? highlightY - minGap : highlightY + minGap;
                }
            }
            float halfHeight = labelHeight / 2.0F;
            float labelTop = y - halfHeight;
            // A label reaching above 0 or below the canvas height is skipped, not clamped.
            if (!(labelTop < 0.0F) && !(y + halfHeight > Float.intBitsToFloat((int) (canvas.size() & 0xffffffffL)))) {
                long xBits = Float.floatToRawIntBits(labelX);
                TextDrawer.draw(canvas, priceLabel, Float.floatToRawIntBits(labelTop) & 0xffffffffL | xBits << 32);
            }
            line++;
        }
        // Each item gets a slot of chartWidth / itemSize pixels, and the body takes 70% of it.
        // Width 600 with itemSize 30 gives 20 px slots and 14 px bodies.
        float bodyWidth = 0.7F * (chartWidth / itemSize.floatValue());
        // The wick is 30% of the body clamped to [toPx(1.5), toPx(3)]. At a density of 1, a 14 px
        // body's 4.2 px wick clamps to 3.
        float wickWidth = RangeCoercer.coerceIn(0.3F * bodyWidth, canvas.toPx(1.5F), canvas.toPx(3.0F));
        // Fields d and e serve as the first and last item index, inclusive.
        kotlin.ranges.a visibleRange = chartParams.getVisibleRange();
        RenderSession renderSession = canvas.getRenderSession();
        // The save point is taken before the layer begins, so the finally block restores it even
        // if a draw throws.
        long save = renderSession.save();
        renderSession.getLayer().begin();
        int last;
        // Clips to the plot rectangle so candles scrolled past an edge or beyond the price range
        // are cut off.
        try {
            ((AppGlobals) renderSession.state).clip(0.0F, top, chartWidth, bottom, 1);
            int current = visibleRange.d;
            last = visibleRange.e;
            // An empty range (d greater than e) draws no candles.
            if (current <= last) {
                while (true) {
                    Candle candle = (Candle) items.get(current);
                    // Up color when close is at or above open, else down.
                    long candleColor = candle.close >= candle.open ? up : down;
                    float scale = chartParams.scale;
                    // Centers are measured back from the right edge, (scrollOffset − index − 0.5)
                    // slots left of chartWidth. With chartWidth 600, 20 px slots, scrollOffset 30
                    // and index 29, centerX is 600 − 20 × 0.5 = 590.
                    float offsetFromEnd = scrollOffset.floatValue() - (current + 0.5F);
                    float centerX = scale - chartParams.scale / itemSize.floatValue() * offsetFromEnd;
                    float highY = ChartUtils.mapValueToOffset(bottom, range, span, plotHeight, candle.high);
                    float lowY = ChartUtils.mapValueToOffset(bottom, range, span, plotHeight, candle.low);
                    float halfWick = wickWidth / 2.0F;
                    long wickTopLeft = (long) Float.floatToRawIntBits(centerX - halfWick) << 32 | Float.floatToRawIntBits(highY) & 0xffffffffL;
                    // Never shorter than the wick width, so a candle whose high equals its low
                    // still shows a dot. A corner radius of half the width rounds the ends.
                    float wickHeight = Math.max(lowY - highY, wickWidth);
                    Canvas2.drawRoundRect(canvas, candleColor, wickTopLeft,
                            (long) Float.floatToRawIntBits(wickWidth) << 32 | Float.floatToRawIntBits(wickHeight) & 0xffffffffL,
                            (long) Float.floatToRawIntBits(halfWick) << 32 | Float.floatToRawIntBits(halfWick) & 0xffffffffL, null,
                            240);
                    float bodyTop = Math.min(ChartUtils.mapValueToOffset(bottom, range, span, plotHeight, candle.open),
                            ChartUtils.mapValueToOffset(bottom, range, span, plotHeight, candle.close));
                    // Also at least the wick width, so a candle whose open equals its close keeps
                    // a visible body.
                    float bodyHeight = Math.max(Math.abs(ChartUtils.mapValueToOffset(bottom, range, span, plotHeight, candle.open)
                            - ChartUtils.mapValueToOffset(bottom, range, span, plotHeight, candle.close)), wickWidth);
                    long bodyTopLeft = (long) Float.floatToRawIntBits(centerX - bodyWidth / 2.0F) << 32
                            | Float.floatToRawIntBits(bodyTop) & 0xffffffffL;
                    long bodyWidthBits = Float.floatToRawIntBits(bodyWidth);
                    int bodyHeightBits = Float.floatToRawIntBits(bodyHeight);
                    // Radius never exceeds half the body height, so short bodies stay valid
                    // rounded rectangles.
                    float bodyRadius = Math.min(bodyWidth / 3.0F, bodyHeight / 2.0F);
                    Canvas2.drawRoundRect(canvas, candleColor, bodyTopLeft, bodyWidthBits << 32 | bodyHeightBits & 0xffffffffL,
                            (long) Float.floatToRawIntBits(bodyRadius) << 32 | Float.floatToRawIntBits(bodyRadius) & 0xffffffffL,
                            null, 240);
                    // Equality is tested before incrementing, so the inclusive range stops exactly
                    // at last.
                    if (current == last) {
                        break;
                    }
                    current++;
                }
            }
        } finally {
            // Restores the canvas to the saved point, removing the clip before the overlays are
            // drawn.
            ErrorFactory.restore(renderSession, save);
        }
        // Drawn after the restore, so the badge outside the plot is not clipped and the line lies
        // over the candles.
        if (highlightVisible) {
            Canvas2.drawLine(canvas, Color.withAlpha(highlightColor, 0.5F), Float.floatToRawIntBits(highlightY) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(chartWidth) << 32 | Float.floatToRawIntBits(highlightY) & 0xffffffffL, canvas.toPx(1.0F),
                    null, 496);
            // The badge starts padX left of labelX, so its text lines up with the grid labels; it
            // is centered vertically on highlightY.
            long badgeTopLeft = (long) Float.floatToRawIntBits(labelX - padX) << 32
                    | Float.floatToRawIntBits(highlightY - badgeHeight / 2.0F) & 0xffffffffL;
            long badgeColor = Color.withAlpha(highlightColor, 0.12F);
            // Width is the label's int width (high 32 bits) plus padX on each side.
            long badgeSize = (long) Float.floatToRawIntBits(padX * 2.0F + (int) (highlightLabelSize >> 32)) << 32
                    | Float.floatToRawIntBits(badgeHeight) & 0xffffffffL;
            // A radius of half the height gives pill-shaped ends.
            float badgeRadius = Float.intBitsToFloat((int) (badgeSize & 0xffffffffL)) / 2.0F;
            Canvas2.drawRoundRect(canvas, badgeColor, badgeTopLeft, badgeSize,
                    (long) Float.floatToRawIntBits(badgeRadius) << 32 | Float.floatToRawIntBits(badgeRadius) & 0xffffffffL,
                    null, 240);
            float textX = Float.intBitsToFloat((int) (badgeTopLeft >> 32)) + padX;
            float textY = Float.intBitsToFloat((int) (badgeTopLeft & 0xffffffffL)) + padY;
            TextDrawer.draw(canvas, highlightLabel, (long) Float.floatToRawIntBits(textX) << 32 | Float.floatToRawIntBits(textY) & 0xffffffffL);
        }
        // Time labels sit toPx(6) below the plot bottom.
        float timeY = canvas.toPx(6.0F) + bottom;
        int first = visibleRange.d;
        // First index whose whole slot lies inside the plot. With scrollOffset 30.5 and itemSize
        // 30, ceil(0.5) = 1, so a partly hidden item 0 is passed over.
        int fullyVisible = (int) (float) Math.ceil(scrollOffset.floatValue() - itemSize.floatValue());
        if (first < fullyVisible) {
            first = fullyVisible;
        }
        // Clamped to last so the first label never reads past the visible end.
        long firstTime = ((Candle) items.get(first > last ? last : first)).time;
        String period = this.period;
        ActionTarget firstTimeLabel = TextMeasurer.measure(textMeasurer, ChartUtils.formatTimestamp(firstTime, period), textStyle, 1020);
        ActionTarget lastTimeLabel = TextMeasurer.measure(textMeasurer, ChartUtils.formatTimestamp(((Candle) items.get(last)).time, period), textStyle, 1020);
        // The first time label starts at x 0.
        TextDrawer.draw(canvas, firstTimeLabel, Float.floatToRawIntBits(timeY) & 0xffffffffL);
        float firstTimeWidth = (int) (firstTimeLabel.size >> 32);
        // Right-aligned to chartWidth, but kept at least toPx(8) past the first label. With
        // chartWidth 600 and a last label 80 wide it starts at 520, unless the first label is
        // wider than 512 at a density of 1.
        TextDrawer.draw(canvas, lastTimeLabel,
                (long) Float.floatToRawIntBits(Math.max(canvas.toPx(8.0F) + firstTimeWidth, chartWidth - (int) (lastTimeLabel.size >> 32))) << 32
                | Float.floatToRawIntBits(timeY) & 0xffffffffL);
        // A null value means no selection. An index outside items makes getOrNull return null, and
        // nothing more is drawn.
        Integer selected = (Integer) chartParams.selectedIndex.getValue();
        if (selected != null) {
            int selectedIndex = selected;
            Candle candle = (Candle) CollectionsKt.getOrNull(items, selectedIndex);
            if (candle != null) {
                double open = candle.open;
                float scale = chartParams.scale;
                float offsetFromEnd = scrollOffset.floatValue() - (selectedIndex + 0.5F);
                // Same x formula as a candle center, so the vertical line passes through the
                // selected candle.
                float crossX = scale - chartParams.scale / itemSize.floatValue() * offsetFromEnd;
                // Close price mapped to y and held within the plot.
                float crossY = RangeCoercer.coerceIn(ChartUtils.mapValueToOffset(bottom, range, span, plotHeight, candle.close), top, bottom);
                // Vertical line from top to bottom, then a horizontal one from 0 to chartWidth at
                // the close.
                Canvas2.drawLine(canvas, colors.crosshair, (long) Float.floatToRawIntBits(crossX) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(crossX) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL,
                        canvas.toPx(1.0F), null, 496);
                Canvas2.drawLine(canvas, colors.crosshair, Float.floatToRawIntBits(crossY) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(chartWidth) << 32 | Float.floatToRawIntBits(crossY) & 0xffffffffL,
                        canvas.toPx(1.0F), null, 496);
                // Names and values both use 11 sp text, in the card label and card value colors.
                long labelFontSize = SpUnits.sp(11);
                long cardLabel = colors.cardLabel;
                TextStyle labelStyle = TextStyleSpecs.of(cardLabel, labelFontSize, null, 0L, 0L, null, 0, 0L, null, 16777212);
                long valueFontSize = SpUnits.sp(11);
                long cardValue = colors.cardValue;
                TextStyle valueStyle = TextStyleSpecs.of(cardValue, valueFontSize, null, 0L, 0L, null, 0, 0L, null, 16777212);
                double close = candle.close;
                double changePercent;
                // A zero open shows 0% instead of dividing by zero.
                if (open == 0.0) {
                    changePercent = 0.0;
                } else {
                    // Open 100 and close 103.456 give 3.456, shown with an up arrow as 3.46 after
                    // half-up rounding of the absolute value.
                    changePercent = (close - open) / open * 100.0;
                }
                // Up text color when close is at or above open, else down.
                long changeColor = close >= open ? upText : downText;
                String changeText = StringFormat.formatString(changePercent >= 0.0 ? "\u2191" : "\u2193",
                        new BigDecimal(Math.abs(changePercent)).setScale(2, RoundingMode.HALF_UP).toPlainString(), "%");
                CandleLabels tooltipLabels = this.tooltipLabels;
                Pair openRow = TuplesKt.to(tooltipLabels.open, ChartUtils.formatDecimal(decimals, open));
                Pair closeRow = TuplesKt.to(tooltipLabels.close, ChartUtils.formatDecimal(decimals, close));
                Pair highRow = TuplesKt.to(tooltipLabels.high, ChartUtils.formatDecimal(decimals, candle.high));
                Pair lowRow = TuplesKt.to(tooltipLabels.low, ChartUtils.formatDecimal(decimals, candle.low));
                String timeLabel = tooltipLabels.time;
                // A seconds value such as 1700000000 becomes 1700000000000 milliseconds.
                long timeMillis = candle.time;
                // timestamps given in seconds are turned into milliseconds
                if (timeMillis < 1000000000000L) {
                    timeMillis *= 1000L;
                }
                Locale locale = Locale.getDefault();
                // Lowercased with Locale.ROOT so "1D" and "1W" match too, independent of the
                // device locale's casing rules.
                String lowerPeriod = period.toLowerCase(Locale.ROOT);
                lowerPeriod.getClass();
                // Periods 1d and 1w show year, month and day. Every other period shows month, day,
                // hour and minutes in the locale's preferred form.
                String bestDateTimePattern = DateFormat.getBestDateTimePattern(locale,
                        !lowerPeriod.equals("1d") && !lowerPeriod.equals("1w") ? "MMMdjmm" : "yMMMd");
                Object formatted;
                // Any Throwable while building or applying the formatter becomes an
                // OutcomeFailure, shown as "--" in the time row.
                try {
                    OutcomeCompanion companion = Outcome.Companion;
                    EpochInstant instant = EpochInstant.ofEpochMilli(timeMillis);
                    TimeZoneId zone = TimeZoneId.systemDefault();
                    instant.getClass();
                    ZonedTime zonedTime = ZonedTime.ofInstant(instant, zone);
                    DateFormatter defaultFormatter = DateFormatter.DEFAULT;
                    DateFormatterBuilder builder = new DateFormatterBuilder();
                    builder.appendPattern(bestDateTimePattern);
                    formatted = builder.toFormatter(locale).format(zonedTime);
                } catch (Throwable e) {
                    OutcomeCompanion companion = Outcome.Companion;
                    formatted = new OutcomeFailure(e);
                }
                // Rows are open, close, high, low and time in that order. Index 1 is the close
                // row, which the change label is attached to below.
                Iterable iterable = ArrayUtils2.asList(new Pair[]{openRow, closeRow, highRow, lowRow,
                        TuplesKt.to(timeLabel, (String) (formatted instanceof OutcomeFailure ? "--" : formatted))});
                ArrayList rows = new ArrayList<>(CollectionUtils.sizeOrDefault(iterable, 10));
                for (Pair pair : (Iterable<Pair>) iterable) {
                    String name = (String) pair.first;
                    String value = (String) pair.second;
                    // Each row becomes a pair of measured layouts: name in the label style, value
                    // in the value style.
                    rows.add(TuplesKt.to(TextMeasurer.measure(textMeasurer, name, labelStyle, 1020), TextMeasurer.measure(textMeasurer, value, valueStyle, 1020)));
                }
                ActionTarget changeLabel = TextMeasurer.measure(textMeasurer, changeText,
                        TextStyle.copy(valueStyle, changeColor, 0L, null, 0L, 0L, null, null, 16777214), 1020);
                // Card inner padding, gap between columns, gap before the change label and gap
                // between rows.
                float cardPadX = canvas.toPx(8.0F);
                float cardPadY = canvas.toPx(6.0F);
                float columnGap = canvas.toPx(8.0F);
                float changeGap = canvas.toPx(4.0F);
                float rowGap = canvas.toPx(1.0F);
                Iterator labelIterator = rows.iterator();
                // Widest name across all rows. Names are right-aligned to this column.
                if (labelIterator.hasNext()) {
                    int maxLabelWidth = (int) (((ActionTarget) ((Pair) labelIterator.next()).first).size >> 32);
                    while (labelIterator.hasNext()) {
                        int labelWidth = (int) (((ActionTarget) ((Pair) labelIterator.next()).first).size >> 32);
                        if (maxLabelWidth < labelWidth) {
                            maxLabelWidth = labelWidth;
                        }
                    }
                    float labelColumnWidth = maxLabelWidth;
                    ArrayList valueWidths = new ArrayList<>(CollectionUtils.sizeOrDefault(rows, 10));
                    int row = 0;
                    for (Object o : rows) {
                        int nextRow = row + 1;
                        // Guard against index overflow during indexed iteration.
                        if (row < 0) {
                            ArrayUtils2.throwCountOverflow();
                            throw null;
                        }
                        // the close row also holds the change label
                        valueWidths.add(Float.valueOf((int) (((ActionTarget) ((Pair) o).second).size >> 32)
                                + (row == 1 ? (int) (changeLabel.size >> 32) + changeGap : 0.0F)));
                        row = nextRow;
                    }
                    Iterator widthIterator = valueWidths.iterator();
                    if (widthIterator.hasNext()) {
                        // Widest value across all rows, where the close row counts its change
                        // label and gap. A 60 px close, a 40 px change and a 4 px gap give 104.
                        float valueColumnWidth = ((Number) widthIterator.next()).floatValue();
                        while (widthIterator.hasNext()) {
                            valueColumnWidth = Math.max(valueColumnWidth, ((Number) widthIterator.next()).floatValue());
                        }
                        Iterator heightIterator = rows.iterator();
                        if (heightIterator.hasNext()) {
                            Pair firstRow = (Pair) heightIterator.next();
                            // Tallest name or value across all rows, used as a uniform row height.
                            int rowHeight = Math.max((int) (((ActionTarget) firstRow.first).size & 0xffffffffL),
                                    (int) (((ActionTarget) firstRow.second).size & 0xffffffffL));
                            while (heightIterator.hasNext()) {
                                Pair otherRow = (Pair) heightIterator.next();
                                int otherHeight = Math.max((int) (((ActionTarget) otherRow.first).size & 0xffffffffL),
                                        (int) (((ActionTarget) otherRow.second).size & 0xffffffffL));
                                if (rowHeight < otherHeight) {
                                    rowHeight = otherHeight;
                                }
                            }
                            float lineHeight = rowHeight;
                            float contentHeight = rows.size() * lineHeight + cardPadY * 2.0F;
                            // Five 14 px rows with toPx(6) padding and toPx(1) gaps at a density
                            // of 1 give 70 + 12 + 4 = 86.
                            float cardHeight = (rows.size() - 1) * rowGap + contentHeight;
                            // Padding on both sides plus both columns and their gap. For example,
                            // 16 + 40 + 8 + 104 = 168.
                            long cardSize = (long) Float.floatToRawIntBits(cardPadX * 2.0F + labelColumnWidth + columnGap + valueColumnWidth) << 32
                                    | Float.floatToRawIntBits(cardHeight) & 0xffffffffL;
                            float cardMargin = canvas.toPx(8.0F);
                            int cardWidthBits = (int) (cardSize >> 32);
                            // Starts from the left placement, ending toPx(8) before the crosshair.
                            float cardX = crossX - cardMargin - Float.intBitsToFloat(cardWidthBits);
                            float rightX = cardMargin + crossX;
                            boolean fitsLeft = cardX >= 0.0F;
                            boolean fitsRight = Float.intBitsToFloat(cardWidthBits) + rightX <= Float.intBitsToFloat((int) (canvas.size() >> 32));
                            // The card prefers the left side when the crosshair is in the right
                            // half of the plot.
                            boolean preferLeft = crossX > chartWidth / 2.0F;
                            // the card goes beside the crosshair on the preferred side if it fits, else on the other side or against the canvas edge
                            placement: {
                                // With crossX 500, chartWidth 600, a card 168 wide and margin 8,
                                // the card is placed left at 324. At crossX 100 it prefers the
                                // right and starts at 108 when 276 fits the canvas width.
                                if (preferLeft) {
                                    if (fitsLeft) {
                                        break placement;
                                    }
                                } else if (fitsRight) {
                                    cardX = rightX;
                                    break placement;
                                }
                                // When neither side fits, a left preference pins the card to 0;
                                // otherwise it sits against the right canvas edge, but never left
                                // of 0.
                                if (!fitsLeft) {
                                    if (fitsRight) {
                                        cardX = rightX;
                                    } else if (preferLeft) {
                                        cardX = 0.0F;
                                    } else {
                                        cardX = Math.max(0.0F,
                                                Float.intBitsToFloat((int) (canvas.size() >> 32)) - Float.intBitsToFloat(cardWidthBits));
                                    }
                                }
                            }
                            long cardBackground = colors.cardBackground;
                            long cardXBits = Float.floatToRawIntBits(cardX);
                            int topBits = Float.floatToRawIntBits(top);
                            float cardRadius = canvas.toPx(8.0F);
                            // The card's top edge is aligned with the plot top.
                            Canvas2.drawRoundRect(canvas, cardBackground, cardXBits << 32 | topBits & 0xffffffffL, cardSize,
                                    (long) Float.floatToRawIntBits(cardRadius) << 32
                                    | Float.floatToRawIntBits(cardRadius) & 0xffffffffL, null, 240);
                            Iterator drawIterator = rows.iterator();
                            while (true) {
                                // rowIndex starts at 0 and is reused here as the row counter.
                                int index = rowIndex;
                                if (!drawIterator.hasNext()) {
                                    return Unit.INSTANCE;
                                }
                                Object next = drawIterator.next();
                                rowIndex = index + 1;
                                // Negative only on overflow, which breaks out to
                                // throwCountOverflow.
                                if (index < 0) {
                                    break;
                                }
                                Pair pair = (Pair) next;
                                ActionTarget nameLabel = (ActionTarget) pair.first;
                                ActionTarget valueLabel = (ActionTarget) pair.second;
                                // With top 16, padding 6, row height 14 and gap 1, row 2 sits at
                                // 16 + 6 + 30 = 52.
                                float rowY = (lineHeight + rowGap) * index + (top + cardPadY);
                                float nameRight = cardX + cardPadX + labelColumnWidth;
                                // Name is right-aligned to the end of the label column.
                                TextDrawer.draw(canvas, nameLabel,
                                        (long) Float.floatToRawIntBits(nameRight - (int) (nameLabel.size >> 32)) << 32
                                        | Float.floatToRawIntBits(rowY) & 0xffffffffL);
                                float valueX = nameRight + columnGap;
                                TextDrawer.draw(canvas, valueLabel,
                                        (long) Float.floatToRawIntBits(valueX) << 32
                                        | Float.floatToRawIntBits(rowY) & 0xffffffffL);
                                // The change percentage follows the close value after changeGap.
                                if (index == 1) {
                                    TextDrawer.draw(canvas, changeLabel,
                                            (long) Float.floatToRawIntBits(valueX + (int) (valueLabel.size >> 32) + changeGap) << 32
                                            | Float.floatToRawIntBits(rowY) & 0xffffffffL);
                                }
                            }
                            // Reached only from the overflow break above.
                            ArrayUtils2.throwCountOverflow();
                            throw null;
                        }
                        // Reached only when a measured list is empty; logs and returns null
                        // instead of Unit.
                        ContextUtils.logError();
                        return null;
                    }
                    ContextUtils.logError();
                    return null;
                }
                ContextUtils.logError();
                return null;
            }
        }
        // No selection, or a selected index outside items, ends the drawing here.
        return Unit.INSTANCE;
    }
}
