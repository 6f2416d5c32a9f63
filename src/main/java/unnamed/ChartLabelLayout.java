/*
 * Lays out two price labels over a chart through subcomposition. Values at minIndex and maxIndex
 * are taken from the label list, converted with the fiat rate and formatted as text, and each text
 * is subcomposed and measured under the incoming constraints. From the widest and tallest measured
 * placeables and the current packed chart size, it picks a clamped x and a flipped y for each
 * label. It then returns the layout result built by SeriesBuilder with a LabelPlacement.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function2;

public final class ChartLabelLayout implements Function2 {
    /**
     * Chart values; minIndex and maxIndex must be valid indices into this list, or get throws.
     */
    public final ArrayList labels;
    public final int minIndex;
    public final int maxIndex;

    public final float marginLeft;
    public final float marginTop;
    public final float scrollY;
    /**
     * Vertical reference for the max label, despite the name; the max label is placed at this y
     * plus or minus its height.
     */
    public final float anchorX;

    public final long durationMillis;
    /**
     * Holds a PackedSize that is read again on each call, so the labels follow the latest chart
     * size.
     */
    public final MutableState sizeState;

    public ChartLabelLayout(final ArrayList labels, final int minIndex, final int maxIndex, final float marginLeft, final float marginTop, final float scrollY, final float anchorX, final long durationMillis, final MutableState sizeState) {

        this.labels = labels;
        this.minIndex = minIndex;
        this.maxIndex = maxIndex;
        this.marginLeft = marginLeft;
        this.marginTop = marginTop;
        this.scrollY = scrollY;
        this.anchorX = anchorX;
        this.durationMillis = durationMillis;
        this.sizeState = sizeState;
    }

    @Override
    public final Object invoke(final Object density, final Object constraintsRef) {
        final Density3 density1 = (Density3) density;
        final Constraints2 constraints2 = (Constraints2) constraintsRef;
        final ArrayList labels = this.labels;

        // Label texts are the chart values converted with the current fiat rate.
        double minValue = ((Number) labels.get(this.minIndex)).floatValue();
        // The float is widened to double and passed to the double constructor, so the BigDecimal
        // holds the exact binary value of the float, not a rounded decimal.
        BigDecimal minDecimal = new BigDecimal(minValue);
        RateState rateState = FiatRateCache.state;
        double rate = FiatRateCache.rate();
        BigDecimal minFiat = minDecimal.multiply(new BigDecimal(rate));
        String minText = HexCodec.formatDecimal(minFiat);
        double maxValue = ((Number) labels.get(maxIndex)).floatValue();
        BigDecimal maxDecimal = new BigDecimal(maxValue);
        double rate1 = FiatRateCache.rate();
        BigDecimal maxFiat = maxDecimal.multiply(new BigDecimal(rate1));
        String maxText = HexCodec.formatDecimal(maxFiat);
        long durationMillis = this.durationMillis;

        PreviewContentLambda minContent = new PreviewContentLambda(minText, durationMillis, (byte) 1);
        // The slot keys "min-text" and "max-text" keep the two label compositions apart, so each
        // keeps its own state across recompositions.
        Iterable minMeasurables = density1.subcompose("min-text", new ComposableLambdaImpl(1081294668, true, minContent));
        // Gives the placeable list its starting capacity; the loop that follows fills it.
        int minCount = IterableUtils.sizeOrDefault(minMeasurables, 10);
        ArrayList minPlaceables = new ArrayList<>(minCount);
        for (Measurable measurable : (Iterable<Measurable>) minMeasurables) {
            minPlaceables.add(measurable.measure(constraints2.value));
        }

        PreviewContentLambda maxContent = new PreviewContentLambda(maxText, durationMillis, (byte) 2);
        Iterable maxMeasurables = density1.subcompose("max-text", new ComposableLambdaImpl(1903168222, true, maxContent));
        int maxCount = IterableUtils.sizeOrDefault(maxMeasurables, 10);
        ArrayList maxPlaceables = new ArrayList<>(maxCount);
        for (Measurable measurable : (Iterable<Measurable>) maxMeasurables) {
            maxPlaceables.add(measurable.measure(constraints2.value));
        }

        // Finds the widest min placeable. Because the test is strict, the first of several equal
        // widths is kept, and an empty list gives null.
        Iterator minWidthIterator = minPlaceables.iterator();
        Object minWidest;
        if (!minWidthIterator.hasNext()) {
            minWidest = null;
        } else {
            minWidest = minWidthIterator.next();
            if (minWidthIterator.hasNext()) {
                int widest = ((Placeable) minWidest).width;
                do {
                    Object next = minWidthIterator.next();
                    int width = ((Placeable) next).width;
                    if (widest < width) {
                        minWidest = next;
                        widest = width;
                    }
                } while (minWidthIterator.hasNext());
            }
        }
        // With no placeables the label counts as zero wide, so the placement below still works.
        Placeable minWidestPlaceable = (Placeable) minWidest;
        float minLabelWidth;
        if (minWidestPlaceable != null) {
            minLabelWidth = minWidestPlaceable.width;
        } else {
            minLabelWidth = 0.0F;
        }

        // Same scan by height for the min placeables.
        Iterator minHeightIterator = minPlaceables.iterator();
        Object minTallest;
        if (!minHeightIterator.hasNext()) {
            minTallest = null;
        } else {
            minTallest = minHeightIterator.next();
            if (minHeightIterator.hasNext()) {
                int tallest = ((Placeable) minTallest).height;
                do {
                    Object next = minHeightIterator.next();
                    int height = ((Placeable) next).height;
                    if (tallest < height) {
                        minTallest = next;
                        tallest = height;
                    }
                } while (minHeightIterator.hasNext());
            }
        }
        Placeable minTallestPlaceable = (Placeable) minTallest;
        float minLabelHeight;
        if (minTallestPlaceable != null) {
            minLabelHeight = minTallestPlaceable.height;
        } else {
            minLabelHeight = 0.0F;
        }

        // Same width scan for the max placeables.
        Iterator maxWidthIterator = maxPlaceables.iterator();
        Object maxWidest;
        if (!maxWidthIterator.hasNext()) {
            maxWidest = null;
        } else {
            maxWidest = maxWidthIterator.next();
            if (maxWidthIterator.hasNext()) {
                int widest = ((Placeable) maxWidest).width;
                do {
                    Object next = maxWidthIterator.next();
                    int width = ((Placeable) next).width;
                    if (widest < width) {
                        maxWidest = next;
                        widest = width;
                    }
                } while (maxWidthIterator.hasNext());
            }
        }
        Placeable maxWidestPlaceable = (Placeable) maxWidest;
        float maxLabelWidth;
        if (maxWidestPlaceable != null) {
            maxLabelWidth = maxWidestPlaceable.width;
        } else {
            maxLabelWidth = 0.0F;
        }

        // Same height scan for the max placeables, starting from null.
        Iterator maxHeightIterator = maxPlaceables.iterator();
        Object maxTallest = null;
        if (maxHeightIterator.hasNext()) {
            maxTallest = maxHeightIterator.next();
            if (maxHeightIterator.hasNext()) {
                int tallest = ((Placeable) maxTallest).height;
                do {
                    Object next = maxHeightIterator.next();
                    int height = ((Placeable) next).height;
                    if (tallest < height) {
                        maxTallest = next;
                        tallest = height;
                    }
                } while (maxHeightIterator.hasNext());
            }
        }
        Placeable maxTallestPlaceable = (Placeable) maxTallest;
        float maxLabelHeight;
        if (maxTallestPlaceable != null) {
            maxLabelHeight = maxTallestPlaceable.height;
        } else {
            maxLabelHeight = 0.0F;
        }

        // The packed size holds the width in the upper 32 bits and the height in the lower 32 bits.
        Float3 sizeRef = sizeState;
        float minLabelX;
        // The min label is only positioned horizontally when the chart is wider than the label;
        // otherwise it sits at x 0.
        if (Float.intBitsToFloat((int) (((PackedSize) sizeRef.getValue()).packed >> 32)) > minLabelWidth) {
            float room = Float.intBitsToFloat((int) (((PackedSize) sizeRef.getValue()).packed >> 32)) - minLabelWidth;
            float maxX = room < 0.0F ? 0.0F : room;
            float halfWidth = minLabelWidth / 2.0F;
            // The label is centered on marginLeft and passed to XYScaler.scale with the range 0 to
            // the free width. Example: chart width 300, label width 60, marginLeft 100 gives 70
            // within 0 to 240.
            minLabelX = XYScaler.scale(this.marginLeft - halfWidth, 0.0F, maxX);
        } else {
            minLabelX = 0.0F;
        }
        float minLabelY = this.marginTop;
        // If the label would run past the chart's bottom edge, it is moved up by its own height.
        // Example: chart height 200, marginTop 190, label height 20 gives 210 > 200, so y becomes
        // 170.
        if (minLabelY + minLabelHeight > Float.intBitsToFloat((int) (((PackedSize) sizeRef.getValue()).packed & 0xffffffffL))) {
            minLabelY -= minLabelHeight;
        }
        float maxLabelX;
        // Same horizontal rule for the max label, centered on scrollY instead of marginLeft.
        if (Float.intBitsToFloat((int) (((PackedSize) sizeRef.getValue()).packed >> 32)) > maxLabelWidth) {
            float room = Float.intBitsToFloat((int) (((PackedSize) sizeRef.getValue()).packed >> 32)) - maxLabelWidth;
            float maxX = room < 0.0F ? 0.0F : room;
            float halfWidth = maxLabelWidth / 2.0F;
            maxLabelX = XYScaler.scale(scrollY - halfWidth, 0.0F, maxX);
        } else {
            maxLabelX = 0.0F;
        }
        float anchorX = this.anchorX;
        float aboveAnchor = anchorX - maxLabelHeight;
        // The max label goes above anchorX unless that would be negative, in which case it goes
        // below. Example: anchorX 10, height 24 gives -14, so y becomes 34.
        float maxLabelY = aboveAnchor < 0.0F ? anchorX + maxLabelHeight : aboveAnchor;
        // The layout takes the full constraint width and height, and LabelPlacement carries both
        // placeable lists with their computed offsets.
        return SeriesBuilder.createSeries(density1, Constraints2.width(constraints2.value), Constraints2.height(constraints2.value), new LabelPlacement(minPlaceables, maxPlaceables, minLabelX, minLabelY, maxLabelX, maxLabelY));
    }
}
