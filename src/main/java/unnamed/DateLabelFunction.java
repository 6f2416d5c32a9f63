/*
 * Measures and positions one date label for a chart point inside a subcompose layout. invoke()
 * reads the timestamp at the captured index and formats it by the captured type name. It
 * subcomposes the label content under the "time-text" slot, measures each piece with the incoming
 * constraints and picks the widest one. That width is centered on startX and clamped to stay a
 * fixed padding inside the viewport width held in the state value. The result is a layout of the
 * full constraint size whose placement action receives the measured pieces and the clamped x.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import kotlin.jvm.functions.Function2;

public final class DateLabelFunction implements Function2 {

    /**
     * Holds boxed numbers; the element at $index is read as epoch milliseconds.
     */
    public final ArrayList $timestamps;
    public final int $index;
    public final String $type;
    public final float $startX;
    public final long $startTime;
    public final long $endTime;
    /**
     * Holds a PackedSize whose upper 32 bits carry the viewport width as float bits.
     */
    public final MutableStateValue $viewportState;

    public DateLabelFunction(ArrayList timestamps, int index, String type, float startX, long startTime, long endTime, MutableStateValue viewportState) {
        $timestamps = timestamps;
        $index = index;
        $type = type;
        $startX = startX;
        $startTime = startTime;
        $endTime = endTime;
        $viewportState = viewportState;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The first argument is the layout scope and the second the incoming constraints, so
        // callers must pass them in that order.
        Density3 $this$SubcomposeLayout = (Density3) o;
        Constraints2 it = (Constraints2) o1;
        long timeMillis = ((Number) $timestamps.get($index)).longValue();
        Date date = new Date(timeMillis);
        String dateFormat = $type;
        String formattedDate;
        if (dateFormat != null) {
            // Dispatches on the hash code, then confirms with equals(), since different strings
            // can share a hash; a mismatch, an unknown type or null yields the text "Invalid type"
            // instead of throwing.
            switch (dateFormat.hashCode()) {
                case 1587:
                    if (dateFormat.equals("")) {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("", Locale.getDefault());
                        formattedDate = simpleDateFormat.format(date);
                    } else {
                        formattedDate = "Invalid type";
                    }
                    break;
                case 1596:
                    if (dateFormat.equals("")) {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("", Locale.getDefault());
                        formattedDate = simpleDateFormat.format(date);
                    } else {
                        formattedDate = "Invalid type";
                    }
                    break;
                case 1606:
                    if (dateFormat.equals("")) {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("", Locale.getDefault());
                        formattedDate = simpleDateFormat.format(date);
                    } else {
                        formattedDate = "Invalid type";
                    }
                    break;
                case 1608:
                    if (dateFormat.equals("")) {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("M/d, yyyy", Locale.getDefault());
                        formattedDate = simpleDateFormat.format(date);
                    } else {
                        formattedDate = "Invalid type";
                    }
                    break;
                case 64897:
                    // "ALL" uses a month/day, year pattern in the default locale.
                    if (dateFormat.equals("ALL")) {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("M/d, yyyy", Locale.getDefault());
                        formattedDate = simpleDateFormat.format(date);
                    } else {
                        formattedDate = "Invalid type";
                    }
                    break;
                default:
                    formattedDate = "Invalid type";
                    break;
            }
        } else {
            formattedDate = "Invalid type";
        }
        $this$SubcomposeLayout.prepareLayout();
        // Edge padding is 2 converted by the scope's toPx; it serves both as the smallest x and as
        // the right-hand margin.
        float labelX = $this$SubcomposeLayout.toPx(2.0F);
        Iterable labelMeasurables = $this$SubcomposeLayout.subcompose(
                "time-text",
                new ComposableBlock(429131371, true,
                        new TimeLabelContent($startTime, formattedDate, $endTime))
        );
        // Capacity comes from collectionSizeOrDefault, with 10 as the fallback.
        ArrayList labelPlaceables = new ArrayList<>(CollectionHelpers.collectionSizeOrDefault(labelMeasurables, 10));
        for (LayoutMeasurable measurable : (Iterable<LayoutMeasurable>) labelMeasurables) {
            // Every measurable is measured with the same constraints, it.value.
            labelPlaceables.add(measurable.measure(it.value));
        }
        // Widest measured label, or null when nothing was measured
        Iterator iterator = labelPlaceables.iterator();
        Object widest;
        if (!iterator.hasNext()) {
            widest = null;
        } else {
            widest = iterator.next();
            if (iterator.hasNext()) {
                int maxWidth = ((LayoutPlaceable) widest).width;
                do {
                    Object candidate = iterator.next();
                    int candidateWidth = ((LayoutPlaceable) candidate).width;
                    // The strict comparison keeps the first of several equal-width labels.
                    if (maxWidth < candidateWidth) {
                        widest = candidate;
                        maxWidth = candidateWidth;
                    }
                } while (iterator.hasNext());
            }
        }
        LayoutPlaceable maxLabelWidthPlaceable = (LayoutPlaceable) widest;
        // With no measured label the width is 0, so the clamping below treats the label as empty.
        float labelWidthDp = maxLabelWidthPlaceable != null ? maxLabelWidthPlaceable.width : 0.0f;
        float clampedLabelX;

        // Center the label on startX while keeping it inside the padded viewport width
        if (Float.intBitsToFloat((int) (((PackedSize) $viewportState.getValue()).packedValue >> 32)) > (labelX * 2) + labelWidthDp) {
            // Upper bound for the left edge: viewport width minus label width minus padding. For
            // example, width 300, padding 4 and label 100 give 196; startX 50 gives 0, clamped to
            // 4; startX 280 gives 230, clamped to 196; startX 150 gives 100 unchanged.
            float maxLabelWidth = Float.intBitsToFloat((int) (((PackedSize) $viewportState.getValue()).packedValue >> 32)) - labelWidthDp - labelX;
            float minLabelX = maxLabelWidth;
            // Keeps the upper bound no lower than labelX, as coerceIn needs a range whose maximum
            // is not below its minimum.
            if (minLabelX < labelX) {
                minLabelX = labelX;
            }
            clampedLabelX = IntRanges.coerceIn($startX - (labelWidthDp / 2), labelX, minLabelX);

        } else {
            // When the viewport cannot hold the label plus padding on both sides, the label is
            // pinned at the left padding.
            clampedLabelX = labelX;
        }

        // The layout takes the maximum width and height of the constraints; MultiStepAction
        // receives the measured placeables and the clamped x.
        return SeriesBuilder.createSeries($this$SubcomposeLayout, Constraints2.maxWidth(it.value), Constraints2.maxHeight(it.value),
                new MultiStepAction(labelPlaceables, clampedLabelX, (byte) 1));
    }
}
