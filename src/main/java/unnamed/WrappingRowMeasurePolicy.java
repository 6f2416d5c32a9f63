/*
 * Measure policy that lays children out left to right and wraps onto a new row when the max width
 * would be exceeded. All children are measured first, then grouped into rows while each row's
 * height is tracked. The total height is the sum of row heights plus one cross-axis spacing
 * between each pair of rows. The rows, heights and both spacings are handed to RowLayoutMeasure.
 */
package unnamed;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.MeasureResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class WrappingRowMeasurePolicy implements IntrinsicMeasurePolicy {

    public final float mainAxisSpacing;
    public final float crossAxisSpacing;

    public WrappingRowMeasurePolicy(
        float mainAxisSpacing,
        float crossAxisSpacing) {
        this.mainAxisSpacing = mainAxisSpacing;
        this.crossAxisSpacing = crossAxisSpacing;
    }


    @Override
    public final MeasureResult measure(
        final SeriesBuilder receiver,
        final List measurables,
        final long constraints) {
        long childConstraints = Constraints2.copy(constraints, 0, 0, 0, 0, 14);
        List placeables = new ArrayList(IterableUtils.sizeOrDefault(measurables, 10));
        Iterator measurableIterator = measurables.iterator();
        while (measurableIterator.hasNext()) {
            Measurable it = (Measurable) measurableIterator.next();
            placeables.add(it.measure(childConstraints));
        }

        List rowHeights = new ArrayList();
        List rows = new ArrayList();
        List currentRow = new ArrayList();
        int y = 0;
        int x = 0;
        int currentRowVerticalSize = 0;

        Iterator placeableIterator = placeables.iterator();
        while (placeableIterator.hasNext()) {
            Placeable placeable = (Placeable) placeableIterator.next();
            // start a new row when the next item would exceed the max width
            if (placeable.width + x + (currentRow.isEmpty() ? 0 : receiver.roundToPx(mainAxisSpacing)) > Constraints2.maxWidth(constraints)) {
                rowHeights.add(currentRowVerticalSize);
                rows.add(currentRow);
                // y is the top of the next row: the heights of the finished rows plus one cross
                // spacing per finished row.
                y += receiver.roundToPx(crossAxisSpacing) + currentRowVerticalSize;
                currentRow = new ArrayList();
                x = 0;
                currentRowVerticalSize = 0;
            }

            if (!currentRow.isEmpty()) {
                x += receiver.roundToPx(mainAxisSpacing);
            }

            currentRow.add(placeable);
            x += placeable.width;
            currentRowVerticalSize = Math.max(currentRowVerticalSize, placeable.height);
        }

        // The last row is always added, even an empty one when there are no children, so empty
        // input gives a height of 0.
        rowHeights.add(currentRowVerticalSize);
        rows.add(currentRow);
        // The reported width is the max width of the constraints, not the width of the widest row.
        return SeriesBuilder.createSeries(
            receiver,
            Constraints2.maxWidth(constraints),
            y + currentRowVerticalSize,
            new RowLayoutMeasure(rows, rowHeights, crossAxisSpacing, mainAxisSpacing)
        );
    }
}
