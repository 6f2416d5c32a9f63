/*
 * Collects grid settings and copies them onto a lazily built GridWidget when apply runs, then
 * applies the base settings. A zero or empty field means unset and leaves the widget's value
 * alone, except flags and padding, which are always copied. Type 10 starts as a single row and
 * type 11 as a single column.
 */
package unnamed;

import java.util.HashSet;

public final class WidgetConstraintsApplier extends ReferenceBase {
    public String skips;
    public int flags;
    public GridWidget grid;
    public int orientation;
    public float horizontalGaps;
    public float verticalGaps;
    public String rowWeights;
    public String columnWeights;
    public String spans;
    public int paddingStart = 0;
    public int paddingEnd = 0;
    public int paddingTop = 0;
    public int paddingBottom = 0;
    public int rows;
    public int columns;

    public WidgetConstraintsApplier(LayoutState state, int type) {
        super(state, type);
        if (type == 10) {
            this.rows = 1;
        } else if (type == 11) {
            this.columns = 1;
        }
    }

    @Override
    public final void apply() {
        // Called first, so grid is non-null for every step below.
        ensureWidget();
        GridWidget grid = this.grid;
        int orientation = this.orientation;
        // Only 0 and 1 are accepted; any other orientation is ignored.
        if ((orientation == 0 || orientation == 1) && grid.orientation != orientation) {
            grid.orientation = orientation;
        }
        int rows = this.rows;
        if (rows != 0) {
            GridWidget target = this.grid;
            // counts above 50 are ignored
            if (rows <= 50 && target.requestedRows != rows) {
                target.requestedRows = rows;
                target.updateDimensions();
                target.rebuildCells();
            }
        }
        int columns = this.columns;
        if (columns != 0) {
            GridWidget target = this.grid;
            if (columns <= 50 && target.requestedColumns != columns) {
                target.requestedColumns = columns;
                target.updateDimensions();
                target.rebuildCells();
            }
        }
        float horizontalGaps = this.horizontalGaps;
        if (horizontalGaps != 0.0f) {
            GridWidget target = this.grid;
            // Negative gaps are ignored, and zero counts as unset, so it is never copied.
            if (horizontalGaps >= 0.0f && target.horizontalGaps != horizontalGaps) {
                target.horizontalGaps = horizontalGaps;
            }
        }
        float verticalGaps = this.verticalGaps;
        if (verticalGaps != 0.0f) {
            GridWidget target = this.grid;
            if (verticalGaps >= 0.0f && target.verticalGaps != verticalGaps) {
                target.verticalGaps = verticalGaps;
            }
        }
        String rowWeights = this.rowWeights;
        if (rowWeights != null && !rowWeights.isEmpty()) {
            GridWidget target = this.grid;
            String value = this.rowWeights;
            String current = target.rowWeights;
            if (current == null || !current.equals(value)) {
                target.rowWeights = value;
            }
        }
        String columnWeights = this.columnWeights;
        if (columnWeights != null && !columnWeights.isEmpty()) {
            GridWidget target = this.grid;
            String value = this.columnWeights;
            String current = target.columnWeights;
            if (current == null || !current.equals(value)) {
                target.columnWeights = value;
            }
        }
        String spans = this.spans;
        if (spans != null && !spans.isEmpty()) {
            GridWidget target = this.grid;
            String value = this.spans;
            String current = target.spans;
            if (current == null || !current.equals(value.toString())) {
                // Changing spans or skips clears upToDate; changing weights does not.
                target.upToDate = false;
                target.spans = value.toString();
            }
        }
        String skips = this.skips;
        if (skips != null && !skips.isEmpty()) {
            GridWidget target = this.grid;
            String value = this.skips;
            String current = target.skips;
            if (current == null || !current.equals(value)) {
                target.upToDate = false;
                target.skips = value;
            }
        }
        GridWidget target = this.grid;
        // Copied unconditionally, so zeros here overwrite earlier values; paddingStart also sets
        // both the resolved left and right padding.
        target.flags = this.flags;
        int paddingStart = this.paddingStart;
        target.paddingStart = paddingStart;
        target.resolvedPaddingLeft = paddingStart;
        target.resolvedPaddingRight = paddingStart;
        target.paddingEnd = this.paddingEnd;
        target.paddingTop = this.paddingTop;
        target.paddingBottom = this.paddingBottom;
        applyBase();
    }

    @Override
    public final HelperWidget ensureWidget() {
        GridWidget grid = this.grid;
        if (grid == null) {
            grid = new GridWidget();
            grid.upToDate = false;
            grid.currentPosition = 0;
            grid.spanIds = new HashSet<>();
            grid.helperCount = 0;
            grid.updateDimensions();
            int[][] matrix = grid.constraintMatrix;
            boolean[][] free;
            // Reuse needs one matrix row per widget and a cellFree of rows × columns; for example,
            // 2 rows by 3 columns needs 2 arrays of 3.
            if (matrix != null && matrix.length == grid.widgetCount && (free = grid.cellFree) != null && free.length == grid.rows && free[0].length == grid.columns) {
                for (int i = 0; i < grid.cellFree.length; i++) {
                    for (int j = 0; j < grid.cellFree[0].length; j++) {
                        grid.cellFree[i][j] = true;
                    }
                }
                for (int i = 0; i < grid.constraintMatrix.length; i++) {
                    for (int j = 0; j < grid.constraintMatrix[0].length; j++) {
                        grid.constraintMatrix[i][j] = -1;
                    }
                }
            } else {
                grid.rebuildCells();
            }
            grid.currentPosition = 0;
            String skips = grid.skips;
            if (skips != null && !skips.trim().isEmpty()) {
                // false parses skips and true parses spans; a null result leaves the grid
                // unchanged.
                int[][] parsed = grid.parseSpans(grid.skips, false);
                if (parsed != null) {
                    grid.applySkips(parsed);
                }
            }
            String spans = grid.spans;
            if (spans != null && !spans.trim().isEmpty()) {
                int[][] parsed = grid.parseSpans(grid.spans, true);
                if (parsed != null) {
                    grid.applySpans(parsed);
                }
            }
            this.grid = grid;
        }
        return grid;
    }
}
