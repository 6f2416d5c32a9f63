/*
 * rowSpacings, indexed by row position, supplies each row's height; it needs at least as many
 * entries as rows, or get throws IndexOutOfBoundsException. Horizontal spacing goes only between
 * cells, while vertical spacing follows every row.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Placement lambda for rows: positions each row's cells left-to-right, advancing x by the
 * cell's width plus the horizontal spacing between cells, and rows top-to-bottom by increasing
 * y by the row height plus vertical spacing.
 */
public final class RowLayoutMeasure implements Function1 {
    public final ArrayList rows;
    public final ArrayList rowSpacings;
    public final float verticalSpacing;
    public final float horizontalSpacing;

    public RowLayoutMeasure(ArrayList rows, ArrayList rowSpacings, float verticalSpacing, float horizontalSpacing) {
        this.rows = rows;
        this.rowSpacings = rowSpacings;
        this.verticalSpacing = verticalSpacing;
        this.horizontalSpacing = horizontalSpacing;
    }

    @Override
    public final Object invoke(Object object) {
        LayoutScope layout = (LayoutScope) object;
        layout.getClass();

        int y = 0;
        int rowIndex = 0;
        for (Object rowObj : this.rows) {
            int row = rowIndex++;
            // The counter turns negative only after wrapping past Integer.MAX_VALUE, which is
            // reported as an index overflow.
            if (row < 0) {
                ListFactory.throwIndexOverflow();
                throw null;
            }
            List cells = (List) rowObj;
            int x = 0;
            int cellIndex = 0;
            for (Object cellObj : cells) {
                int cell = cellIndex++;
                if (cell < 0) {
                    ListFactory.throwIndexOverflow();
                    throw null;
                }
                MeasuredItem item = (MeasuredItem) cellObj;
                LayoutScope.place(layout, item, x, y);
                int nextX = item.width + x;
                // No spacing after the last cell: widths 40 and 60 with spacing rounded to 8 place
                // the cells at x 0 and 48.
                if (cell < (cells.size() - 1)) {
                    nextX += layout.roundToPx(this.horizontalSpacing);
                }
                x = nextX;
            }
            // The next row starts below this row's height plus the vertical spacing in pixels.
            y += (((Number) this.rowSpacings.get(row)).intValue() + layout.roundToPx(this.verticalSpacing));
        }
        return Unit.INSTANCE;
    }
}
